package shoppingbag.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import shoppingbag.state.BagState
import totalplatform.features.shoppingbag.ui.BagContent
import totalplatform.features.shoppingbag.ui.ShoppingListContent
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel
import totalplatform.features.shoppingbag.viewmodel.ShoppingBagCallbacks

/** The bag screen's body: the header (totals, checkout or continue shopping) above the bag list. */
@Composable
fun ShoppingBagScreenContent(
    modifier: Modifier,
    contentPadding: PaddingValues,
    onCheckoutClicked: () -> Unit,
    viewModel: ShoppingBagCallbacks,
    saveForLaterViewModel: SaveForLaterViewModel,
    bagState: BagState,
) {
    val scrollState = rememberLazyListState()
    Column(modifier) {
        BagContent(bagState, viewModel::onContinueShoppingClicked, onCheckoutClicked, viewModel.localeDataProvider)
        ShoppingListContent(viewModel, saveForLaterViewModel, contentPadding, bagState, scrollState, viewModel.localeDataProvider)
    }
}

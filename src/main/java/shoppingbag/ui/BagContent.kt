/*
 * Builds the shopping bag screen inside a SheetLayout, with the bag content as the header and
 * BagSheetLayout as the body. Both parts share the same view model and bag state, and the
 * continue-shopping action is passed to the layout as a remembered callback object.
 */
package shoppingbag.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import shoppingbag.state.BagState
import app.chip.SheetLayout
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel
import totalplatform.features.shoppingbag.viewmodel.ShoppingBagViewModel

@Composable
fun BagContent(
    modifier: Modifier,
    paddingValues: PaddingValues,
    onCheckoutClicked: () -> Unit,
    viewModel: ShoppingBagViewModel,
    promoViewModel: SaveForLaterViewModel,
    bagState: BagState,
) {
    // The list state is created here so the scroll position survives recomposition, then it is
    // handed down to BagSheetLayout.
    val listState = rememberLazyListState()
    // Keyed on viewModel, so the same action object is reused across recompositions and replaced
    // only when a different view model is passed in.
    val onContinueShopping =
        remember(viewModel) {
            ContinueShoppingAction(viewModel)
        }

    SheetLayout(
        modifier = modifier,
        onContinueShopping = onContinueShopping,
        header = {
            ShoppingBagContent(
                bagState = bagState,
                viewModel = viewModel
            )
        },
    ) {
        // The caller's modifier is applied both to SheetLayout and to this body.
        BagSheetLayout(
            paddingValues = paddingValues,
            listState = listState,
            bagState = bagState,
            viewModel = viewModel,
            promoViewModel = promoViewModel,
            onCheckoutClicked = onCheckoutClicked,
            modifier = modifier
        )
    }
}

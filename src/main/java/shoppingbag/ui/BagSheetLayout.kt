/*
 * Lays out the shopping bag screen inside an AppSurface and tells the caller to show the sheet
 * once sheet content exists. The state, view model, actions and hideSheet callback all pass
 * straight through to ShoppingBagContent.
 */
package shoppingbag.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.chip.AppSurface
import shoppingbag.state.CmsBagState
import totalplatform.features.shoppingbag.viewmodel.BagSheetViewModel
import totalplatform.features.shoppingbag.viewmodel.ShoppingBagActions

@Composable
fun BagSheetLayout(
    contentPadding: PaddingValues,
    listState: LazyListState,
    state: CmsBagState,
    viewModel: BagSheetViewModel,
    actions: ShoppingBagActions,
    hideSheet: () -> Unit,
    modifier: Modifier,
    onShowSheet: () -> Unit
) {
    // Shows the sheet whenever there is sheet content
    LaunchedEffect(state.pdpComponents) {
        // The effect restarts only when pdpComponents changes. A change to null does nothing here,
        // so closing the sheet is left to hideSheet.
        if (state.pdpComponents != null) {
            onShowSheet()
        }
    }
    // The modifier is applied to the content inside the surface, not to the surface itself.
    AppSurface {
        ShoppingBagContent(
            contentPadding = contentPadding,
            listState = listState,
            state = state,
            viewModel = viewModel,
            actions = actions,
            hideSheet = hideSheet,
            modifier = modifier
        )
    }
}

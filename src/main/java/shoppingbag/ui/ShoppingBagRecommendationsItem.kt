/*
 * Shows the recommendations section with no extra styling, passing on the possibly null
 * recommendations and wiring item clicks and the clear-cart action to handlers built around the
 * view model.
 */
package shoppingbag.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.pdp.state2.RecommendationsState
import shoppingbag.ui.ClearCartAction
import app.recommendations.RecommendationsStyle
import dialogs.RecommendationsSection
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions

@Composable
fun ShoppingBagRecommendationsItem(
    viewModel: SaveForLaterActions,
    recommendationsState: State<RecommendationsState?>
) {
    RecommendationsSection(
        modifier = Modifier,
        recommendations = recommendationsState.value,
        onItemClick = ItemClickHandler(viewModel),
        onClearCart = ClearCartAction(viewModel),
        style = RecommendationsStyle.None,
    )
}

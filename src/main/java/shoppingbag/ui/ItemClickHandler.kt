/*
 * Forwards recommendation clicks to the bag view model as a three-argument callback object. It
 * passes along the recommendation, the title and the item position unchanged.
 */
package shoppingbag.ui

import app.pdp.state.Recommendation
import totalplatform.features.shoppingbag.viewmodel.ShoppingBagViewModel

internal class ItemClickHandler(
    private val viewModel: ShoppingBagViewModel
) : (Recommendation, String, Int) -> Unit {
    override fun invoke(
        recommendation: Recommendation,
        title: String,
        position: Int
    ) {
        viewModel.onItemClick(recommendation, title, position)
    }
}

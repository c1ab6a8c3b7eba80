/*
 * Handles a recommendation tap by opening quick buy for the item as a plain product, then sending
 * item-select analytics with source and position.
 */
package totalplatform.features.shoppingbag.viewmodel

import app.pdp.state.Recommendation
import product.category.ProductCategory

internal suspend fun ShoppingBagViewModel.onItemClickCoroutine(
    itemNumber: String,
    recommendation: Recommendation,
    source: String,
    position: Int
) {
    quickBuyDelegate.showQuickBuy(
        itemNumber = itemNumber,
        productCategory = ProductCategory.PRODUCT
    )
    recommendationsDelegate.sendItemSelectAnalytics(recommendation, source, position)
}

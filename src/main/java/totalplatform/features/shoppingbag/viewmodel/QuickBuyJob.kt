/*
 * Adds an item to the bag through the quick-buy delegate with success and error callbacks, then
 * hides the sheet.
 */
package totalplatform.features.shoppingbag.viewmodel

import bag.ItemsAddedCallbacks
import bag.QuickBuyErrorCallbacks
import app.size.SizeItem
import pricing.local.StyleConfiguration

internal suspend fun runQuickBuy(
    model: ShoppingBagViewModel,
    sku: SizeItem?,
    productOptionId: String,
    itemId: String,
    currentSheetState: StyleConfiguration
) {
    model.quickBuyDelegate.addToBag(
        analyticsId = productOptionId,
        quantity = sku?.itemId ?: "01",
        styleId = itemId,
        callbacks = ItemsAddedCallbacks(model, productOptionId, currentSheetState, sku),
        errorCallbacks = QuickBuyErrorCallbacks(model, productOptionId),
    )
    model.hideSheet()
}

/*
 * Forwards the item id and exception message to quick-buy analytics trackError.
 */
package totalplatform.features.shoppingbag.viewmodel

internal suspend fun trackQuickBuyError(model: ShoppingBagViewModel, itemId: String, exceptionMessage: String) {
    model.quickBuyAnalyticsDelegate.trackError(itemId, exceptionMessage)
}

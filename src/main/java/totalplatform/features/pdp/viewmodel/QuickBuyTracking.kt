/*
 * Reports a quick-buy error for an item and an event name through the analytics delegate.
 */
package totalplatform.features.pdp.viewmodel

suspend fun QuickBuyTracking(
    model: PdpViewModel,
    itemNumber: String,
    eventName: String,
) {
    model.quickBuyAnalyticsDelegate.trackError(itemNumber, eventName)
}

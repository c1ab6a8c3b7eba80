/*
 * Declares the checkout and payment analytics calls, from checkout steps and shipping details to
 * payment outcomes and the final purchase. Only the transaction call is suspend, so callers must
 * invoke it from a coroutine.
 */
package app.tracking2

import app.events2.AnalyticsEvent

interface CheckoutAnalytics {
    fun trackCheckoutStep(event: AnalyticsEvent)
    fun trackDeliveryMethod(event: AnalyticsEvent)
    suspend fun trackEETransactionEvent(event: AnalyticsEvent)
    fun trackCustomerType(event: AnalyticsEvent)
    fun trackBookingAction(actionType: String, actionName: String, category: String)
    fun trackAddPaymentInfo(event: AnalyticsEvent)
    fun trackPaymentStart(paymentType: String)
    fun trackPaymentSuccess(paymentType: String)
    fun trackDeliveryInfo(event: AnalyticsEvent)
    fun trackPaymentError(errorType: String)
    fun trackGAEvent(map: Map<String, String>)
    fun trackAddShippingInfo(event: AnalyticsEvent)
    fun trackDeliveryLink(event: AnalyticsEvent)
}

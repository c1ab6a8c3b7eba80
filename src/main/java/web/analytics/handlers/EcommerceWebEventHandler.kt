/*
 * Routes web events that carry a data payload to checkout analytics, matching the event name
 * without regard to case. A transaction event also updates the in-app review order counter,
 * according to review consent. handle returns true only for a recognised name, and false for any
 * other name or when data or name is missing.
 */
package web.analytics.handlers

import app.consent.ConsentBucket
import app.consent.ConsentManager
import app.consent.isAllowed
import app.ratethisapp.InAppRatingService
import app.tracking2.CheckoutAnalytics
import app.events2.AnalyticsEvent

internal class EcommerceWebEventHandler(
  private val flowHandler: CheckoutAnalytics,
  private val reviewRequester: InAppRatingService,
  private val featureSettings: ConsentManager,
) : WebEventHandler {
  override suspend fun handle(event: AnalyticsEvent): Boolean {
    if (event.data == null || event.name == null) return false

    // Both the name and each branch literal are lowercased, so "CheckoutOption" becomes
    // "checkoutoption" and matches the checkoutOption branch.
    val eventNameLowerCase = event.name!!.lowercase()
    when (eventNameLowerCase) {
      "ee-checkout".lowercase() -> {
        flowHandler.trackCheckoutStep(event)
        return true
      }

      "ee-transaction".lowercase() -> {
        // A completed order may trigger the in-app review prompt when the feature is enabled.
        if (!featureSettings.isAllowed(ConsentBucket.GooglePlayReview)) {
          reviewRequester.resetOrderCount()
        } else {
          // The counter is incremented before the eligibility check, so the current order already
          // counts toward eligibility.
          reviewRequester.incrementOrderCount()
          if (reviewRequester.isEligibleToReview()) {
            reviewRequester.requestReview()
          }
        }

        // The transaction is tracked in both consent branches, so analytics never depends on
        // review consent.
        flowHandler.trackEETransactionEvent(event)
        return true
      }

      "checkout".lowercase() -> {
        flowHandler.trackAddPaymentInfo(event)
        return true
      }

      "checkoutOption".lowercase() -> {
        flowHandler.trackAddShippingInfo(event)
        return true
      }

      "deliveryData".lowercase() -> {
        flowHandler.trackDeliveryInfo(event)
        return true
      }
    }

    return false
  }
}

/*
 * Handles web events that have a name but no data payload, matching the lowercased name for
 * registration completion and delivery tracking. It returns true only when a tracking call is
 * made.
 */
package web.analytics.handlers

import app.tracking2.AccountWebAnalytics
import app.tracking2.CheckoutAnalytics
import web.analytics.model.AnalyticsEvent

internal class RegistrationEventHandler(
  private val navigator: AccountWebAnalytics,
  private val deliveryHandler: CheckoutAnalytics,
) : WebEventHandler {
  override suspend fun handle(event: AnalyticsEvent): Boolean {
    if (event.data != null || event.name == null) return false

    val eventName = event.name?.lowercase()

    return when (eventName) {
      "registrationcompleted" -> {
        navigator.trackRegistrationComplete()
        return true
      }

      "delivery".lowercase() -> {
        // The category check ignores case, so "select date" also matches; any other delivery event
        // returns false.
        if (event.category != null && event.category!!.contains("Select Date", true)) {
          deliveryHandler.trackDeliveryInfo(event)
          return true
        }
        return false
      }

      "deliveryData".lowercase() -> {
        deliveryHandler.trackDeliveryLink(event)
        return true
      }

      else -> false
    }
  }
}

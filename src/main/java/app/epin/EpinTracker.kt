/*
 * Sends ePIN events to the AnalyticsService. Submit success, missing promo code and invalid each
 * send an "epin" event with an "action" entry and an "option" entry. A click instead goes through
 * Analytics.trackParameter as an "action" parameter under the "epin" category.
 */
package app.epin

import app.analytics4.Analytics
import app.tracking.AnalyticsService

/**
 * Implementation of EpinTrackerApi that sends ePIN events
 * to the AnalyticsService.
 */
class EpinTracker(val analytics: AnalyticsService) : EpinTrackerApi {

    override fun trackSubmitSuccess(option: String) {
        analytics.trackEvent(
            "epin",
            mapOf(
                "action" to "epin_successful_submit",
                "option" to option,
            )
        )
    }

    override fun trackClick() {
        Analytics.trackParameter("action", "epin_click", analytics, "epin")
    }

    override fun trackPromoCodeMissing(option: String) {
        analytics.trackEvent(
            "epin",
            mapOf(
                "action" to "epin_promotion_code_missing",
                "option" to option,
            )
        )
    }

    /**
     * The response message travels under the "option" key, not under a key of its own.
     */
    override fun trackInvalid(responseMessage: String) {
        analytics.trackEvent(
            "epin",
            mapOf(
                "action" to "epin_invalid",
                "option" to responseMessage,
            )
        )
    }
}

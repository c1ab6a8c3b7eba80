/*
 * Builds analytics payloads for the country selection flow and passes them to the injected
 * AnalyticsService. The three header methods send "header" events with country and, in two cases,
 * language properties. The screen method sends a custom event, and the timer methods only act on
 * LoadTimerEvent paths.
 */
package app.countryselection

import app.analytics.LoadTimerEvent
import app.models.Country
import app.models.Language
import app.network.MessageFormatter
import app.tracking.AnalyticsService

class CountrySelectionTracker(
    private val tracker: AnalyticsService
) : CountrySelectionTracking {

    override fun sendCountrySelectHeader(country: Country?, language: Language) {
        // A null country is sent as an empty string, so the country_select key is present either
        // way.
        val event = mapOf(
            "country_select" to country?.name.orEmpty(),
            "country_language" to language.languageTitle
        )
        tracker.trackEvent("header", event)
    }

    override fun sendShopNowHeader(country: Country, language: Language) {
        val event = mapOf(
            "country_shop_now" to country.name,
            "country_language" to language.languageTitle
        )
        tracker.trackEvent("header", event)
    }

    override fun trackCountrySelectionScreen() {
        tracker.trackCustomEvent(
            "CountrySelection",
            emptyMap()
        )
        tracker.removeProperty(LoadTimerEvent.COUNTRY_SELECTOR.getTimerPath())
    }

    override fun sendCountryHeader(country: Country) {
        tracker.trackEvent(
            name = "header",
            properties = MessageFormatter.paramsOf("country_select", country.name)
        )
    }

    override fun startTimer() {
        // Starting clears the STARTUP timer path, not the COUNTRY_SELECTOR path, which stopTimer
        // sends as a named event.
        tracker.removeProperty(LoadTimerEvent.STARTUP.getTimerPath())
    }

    override fun stopTimer() {
        tracker.trackNamedEvent(LoadTimerEvent.COUNTRY_SELECTOR.getTimerPath())
    }
}

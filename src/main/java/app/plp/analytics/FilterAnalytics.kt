/*
 * Sends filter interaction events under the "filter" event name. Each public method builds either
 * one key and value or alternating pairs and passes them to a private trackEvent overload, which
 * adds a "client" entry in the partner realm and hands the map to the AnalyticsService.
 * trackFilterBoxEvent instead goes through trackAnalyticsEvent.
 */
package app.plp.analytics

import app.analytics.events.trackAnalyticsEvent
import app.appcontrol.AppControlState
import app.tracking.AnalyticsService

/** Handles filter-related analytics events on the PLP. */
class FilterAnalytics(private val tracker: AnalyticsService) {

    fun trackFilterBoxOpen() {
        trackEvent("filter", "filter_box", "Open")
    }

    fun trackFilterBoxClose() {
        trackEvent("filter", "filter_box", "Close")
    }

    fun trackFilterClear() {
        trackEvent("filter", "filter_clear", "All")
    }

    fun trackFilterOpen(filterName: String) {
        trackEvent("filter", "expand_filter_open", filterName)
    }

    fun trackFilterOptionSelect(filterName: String, optionLabel: String?) {
        // Produces two entries: "expanded_filter" to the filter name and "filter_option_select" to
        // the option label.
        trackEvent("filter", "expanded_filter", filterName,
                "filter_option_select", optionLabel)
    }

    fun trackPriceRangeSelect(min: Int, max: Int) {
        // For example, min 10 and max 50 give "10 - 50".
        val value = "$min - $max"
        trackEvent("filter", "filter_option_select", value)
    }

    fun trackFilterOptionDeselect(filterName: String, optionLabel: String?) {
        trackEvent("filter", "expanded_filter", filterName,
                "filter_option_deselect", optionLabel)
    }

    fun trackFilterApply(resultCount: Int, filterOptions: Map<String, List<Any>>) {
        val params = mutableMapOf<String, Any?>()
        // Each option list is joined with ", ", so [Red, Blue] becomes "Red, Blue".
        filterOptions.forEach { (name, value) -> params[name] = value.joinToString() }
        params["Results"] = resultCount.toString()
        // Three arguments resolve to the single-pair overload, so this whole map becomes the
        // nested value of "filter_apply".
        trackEvent("filter", "filter_apply", params)
    }

    fun trackFilterBoxEvent(filterName: String) {
        trackAnalyticsEvent("filter_box", filterName, tracker, "filter")
    }

    private fun trackEvent(eventName: String, key: String, value: Any?) {
        val params = mutableMapOf<String, Any?>(key to value)
        if (AppControlState.isPartnerRealm()) { params["client"] = "Harborline" }
        tracker.trackEvent(eventName, params)
    }

    /** Takes alternating keys and values. */
    private fun trackEvent(eventName: String, vararg keyValues: Any?) {
        val params = mutableMapOf<String, Any?>()
        // Needs an even count with String keys at even positions, or the index or cast fails.
        for (i in keyValues.indices step 2) { params[keyValues[i] as String] = keyValues[i + 1] }
        if (AppControlState.isPartnerRealm()) { params["client"] = "Harborline" }
        tracker.trackEvent(eventName, params)
    }
}

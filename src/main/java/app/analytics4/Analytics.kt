package app.analytics4

import app.tracking.AnalyticsService

/**
 * Shorthands over AnalyticsService.
 */
object Analytics {
    /** Tracks event with the single property key = value. */
    fun trackSimple(key: String, value: String, analytics: AnalyticsService, event: String) {
        analytics.trackEvent(event, mapOf(key to value))
    }

    // The same shorthand under the names that its callers use.
    @JvmStatic
    fun trackEvent(event: String, label: String, navigator: AnalyticsService, fromType: String) =
        trackSimple(event, label, navigator, fromType)

    @JvmStatic
    fun track(key: String, value: String, analytics: AnalyticsService, event: String) = trackSimple(key, value, analytics, event)

    @JvmStatic
    fun trackParameter(key: String, value: String, analytics: AnalyticsService, event: String) = trackSimple(key, value, analytics, event)

    @JvmStatic
    fun trackNavigationClick(key: String, value: String, analytics: AnalyticsService, event: String) = trackSimple(key, value, analytics, event)

    /** Tracks [event] with the single property key = value; a missing value is sent as null. */
    @JvmStatic
    fun trackAction(key: String, value: String?, analytics: AnalyticsService, event: String) {
        analytics.trackEvent(event, mapOf(key to value))
    }

    @JvmStatic
    fun trackWithParam(key: String, value: String, analytics: AnalyticsService, event: String) = trackSimple(key, value, analytics, event)
}

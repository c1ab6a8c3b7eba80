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

    /** Tracks event with the single parameter key = value (the brands page's and e-PIN's form). */
    fun trackParameter(key: String, value: String, analytics: AnalyticsService, event: String) {
        analytics.trackEvent(event, mapOf(key to value))
    }
}

package app.analytics

import app.tracking.AnalyticsService

/** Tracks the event [name] with [value] under [key]; a missing name sends nothing. */
fun sendAnalyticsEvent(name: String?, value: String, analytics: AnalyticsService, key: String) {
    if (name != null) analytics.trackEvent(name, mapOf(key to value))
}

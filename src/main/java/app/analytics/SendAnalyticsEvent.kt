package app.analytics

import app.tracking.AnalyticsService

/**
 * A settings menu event: [value] under [key] and [label] as the menu entry, in the shape that
 * SettingsTracker.onMenuItemSelected sends.
 */
fun sendAnalyticsEvent(value: String?, label: String, analytics: AnalyticsService, key: String) {
    analytics.trackEvent("settings", mapOf(key to value, "menu" to label))
}

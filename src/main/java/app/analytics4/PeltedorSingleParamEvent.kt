package app.analytics4

import app.tracking.AnalyticsService

/**
 * Sends one "Peltedor" event that carries a single [key] with its [value] beside the action.
 */
fun trackSingleParamEvent(key: String, value: String?, analytics: AnalyticsService, action: String) {
    analytics.trackEvent("Peltedor", mapOf(key to value, "peltedor_action" to action))
}

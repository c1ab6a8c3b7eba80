package analytics4

import app.tracking.AnalyticsService

/**
 * The notification opt-in's analytics: the prompt's answers as `push_notification` events and the
 * permission as `push_status`, the events that the analytics mappings know.
 */
class PushNotificationListener(private val analytics: AnalyticsService) {
    fun trackOnboardingShown(enabled: Boolean) = prompt("view", enabled)

    fun trackAccepted() = prompt("turn_on", null)

    fun trackDeclined() = prompt("not_now", null)

    fun trackPermissionResult(granted: Boolean) =
        analytics.trackEvent("push_status", mapOf("google_push_notification_authorised" to granted))

    fun trackPermissionChanged(token: String?, granted: Boolean) =
        analytics.trackEvent("push_status", mapOf("google_push_notification_authorised" to granted, "push_token" to token))

    private fun prompt(action: String, enabled: Boolean?) =
        analytics.trackEvent("push_notification", listOfNotNull("push_notification_prompt" to action, enabled?.let { "google_push_notification_authorised" to it }).toMap())
}

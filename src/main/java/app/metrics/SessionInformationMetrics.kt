package app.metrics

/**
 * Groups session and instance identifiers with flags for event capture, crash reporting and
 * session activity.
 */
data class SessionInformationMetrics(
    val instanceId: String,
    val sessionId: String,
    val isGrailEventsCanBeCaptured: Boolean,
    val crashReporting: Boolean,
    val sessionActive: Boolean
)

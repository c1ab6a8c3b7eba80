package app.debugconsole

/**
 * Readiness of the console's session; the view model starts it at 0.
 */
data class SessionState(val status: Int)

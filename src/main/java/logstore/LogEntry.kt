package logstore

/**
 * One stored log line, as the log screens list and show it: its id, when it was written (epoch
 * milliseconds), its level, tag and message.
 */
data class LogEntry(
    val id: Long,
    val timestamp: Long,
    val level: String?,
    val tag: String?,
    val message: String?,
)

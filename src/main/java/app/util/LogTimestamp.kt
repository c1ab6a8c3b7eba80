package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The time a log line is written, to the millisecond, as the SDK's logger prefixes its lines.
 */
object LogTimestamp {
    fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(Date())
}

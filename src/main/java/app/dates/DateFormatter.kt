package app.dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatter {
    fun formatDate(timeMs: Long, dateFormat: DatePattern): String {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe. It uses the
        // default locale and UTC, matching the date picker's UTC-midnight millis.
        val formatter = SimpleDateFormat(dateFormat.getPattern(), Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return formatter.format(Date(timeMs))
    }
}

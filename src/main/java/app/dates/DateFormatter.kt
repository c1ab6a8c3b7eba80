package app.dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    fun formatDate(timeMs: Long, dateFormat: DatePattern): String {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe. It uses the
        // default locale and time zone.
        val formatter = SimpleDateFormat(dateFormat.getPattern(), Locale.getDefault())
        return formatter.format(Date(timeMs))
    }
}

/*
 * Holds a remaining duration split into day, hour, minute and second, and converts it to totals or
 * clock text.
 */
package app.countdown

import app.countdown.CountdownToken.DAY
import app.countdown.CountdownToken.HOUR

data class DateTimeField(
    val day: Long,
    val hour: Long,
    val minute: Long,
    val second: Long
) {
    fun toHours(tokens: Set<CountdownToken>): Long {
        // Days fold into hours unless DAY is shown separately, so 1 day and 1 hour gives 25.
        return if (tokens.contains(DAY)) hour else day * 24 + hour
    }

    fun formatTime(): String {
        // The day prefix appears only when days are positive, for example 1/01:01:01.
        val dayLabel = if (day > 0) "$day/" else ""
        return StringBuilder(dayLabel)
            .append(TimeFormat.pad(hour))
            .append(':')
            .append(TimeFormat.pad(minute))
            .append(':')
            .append(TimeFormat.pad(second))
            .toString()
    }

    fun toMinutes(tokens: Set<CountdownToken>): Long {
        if (tokens.contains(HOUR)) return minute
        val baseMinutes = hour * 60 + minute
        // For example, 1 day, 1 hour and 1 minute with neither HOUR nor DAY gives 1500 + 61 =
        // 1501.
        return if (tokens.contains(DAY)) baseMinutes else day * 24 * 60 + baseMinutes
    }
}

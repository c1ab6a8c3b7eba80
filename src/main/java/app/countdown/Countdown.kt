/*
 * Builds a countdown string for a target time given in epoch seconds by filling a template's
 * placeholders with the time left. Each call splits the remaining seconds into a DateTimeField and
 * then walks the tokens found in the template. A unit whose token is absent is folded into the
 * next smaller unit that is present, so a template with only {HH:MM} shows total hours. A null
 * template, a zero day count, or zero hours with no day token drops the template and returns a
 * fixed clock string instead.
 */
package app.countdown

import app.countdown.CountdownToken.DAY
import app.countdown.CountdownToken.HOUR
import app.countdown.CountdownToken.HOUR_MINUTE
import app.countdown.CountdownToken.HOUR_MINUTE_SECOND
import app.countdown.CountdownToken.MINUTE
import app.countdown.CountdownToken.MINUTE_SECOND
import app.countdown.CountdownToken.SECOND

class Countdown(
    val format: String?,
    val targetTime: Long
) {
    // Placeholders that occur in the format, in declaration order.
    val tokens by lazy {
        // The set is null when format is null. Placeholders match literally, so {HH:MM:SS} does
        // not also match {HH}. Because toSet keeps the filter order, DAY is always handled first
        // below.
        format?.let { template ->
            CountdownToken.values().filter { token ->
                template.contains(token.pattern)
            }.toSet()
        }
    }

    fun formatRemaining(): String {
        // This is the wall clock in whole seconds, so targetTime is compared as epoch seconds.
        val currentTime = (System.currentTimeMillis() / 1000).toInt()
        val remainingTime: DateTimeField =
            if (currentTime >= targetTime) {
                DateTimeField(
                    day = 0,
                    hour = 0,
                    minute = 0,
                    second = 0
                )
            } else {
                // For example, 90061 seconds left splits into 1 day, 1 hour, 1 minute and 1
                // second.
                val time = targetTime - currentTime
                DateTimeField(
                    day = time / 86_400,
                    hour = (time % 86_400) / 3_600,
                    minute = (time % 3_600) / 60,
                    second = time % 60
                )
            }

        // Without a template the fallback is formatTime, which gives 1/01:01:01 for the example
        // above.
        val template = format ?: return remainingTime.formatTime()
        val tokens = tokens ?: return remainingTime.formatTime()
        // Each placeholder is replaced at every place it occurs in this working copy.
        var nextTime = template

        for (token in tokens) {
            when (token) {
                // A zero day count discards the whole template and returns HH:MM:SS with no day
                // prefix. Since DAY is handled first, nothing has been replaced yet.
                DAY -> if (remainingTime.day != 0L) {
                    nextTime =
                        nextTime.replace(token.pattern, remainingTime.day.toString())
                } else {
                    return remainingTime.formatTime()
                }

                HOUR -> {
                    val hours = remainingTime.toHours(tokens)
                    // If there is no DAY token and the total hours are zero, the template is
                    // dropped for a bare MM:SS, such as 05:09.
                    val result = if (tokens.contains(DAY) || hours != 0L) {
                        hours.toString()
                    } else {
                        return "${TimeFormat.pad(remainingTime.minute)}:${
                            TimeFormat.pad(
                                remainingTime.second
                            )
                        }"
                    }
                    nextTime =
                        nextTime.replace(token.pattern, result)
                }

                MINUTE -> {
                    // Minutes absorb hours unless HOUR is present, and absorb days unless DAY is
                    // present.
                    val minutes = remainingTime.toMinutes(tokens)
                    nextTime = nextTime.replace(token.pattern, minutes.toString())
                }

                SECOND -> {
                    // Seconds absorb each larger unit that has no token of its own. With {SS}
                    // alone and 1 day, 1 hour, 1 minute and 1 second left, this gives 90061.
                    val seconds = if (tokens.contains(MINUTE)) {
                        remainingTime.second
                    } else {
                        remainingTime.minute * 60 + remainingTime.second
                    }.let { baseSeconds ->
                        if (tokens.contains(MINUTE) || tokens.contains(HOUR)) {
                            baseSeconds
                        } else {
                            baseSeconds + remainingTime.hour * 3600
                        }
                    }.let { baseSeconds ->
                        if (tokens.contains(MINUTE) || tokens.contains(HOUR) || tokens.contains(DAY)) {
                            baseSeconds
                        } else {
                            baseSeconds + remainingTime.day * 24 * 3600
                        }
                    }
                    nextTime = nextTime.replace(token.pattern, seconds.toString())
                }

                HOUR_MINUTE_SECOND -> {
                    // Hours include days unless DAY is present, so 1 day and 2 hours gives
                    // 26:MM:SS.
                    val hours = remainingTime.toHours(tokens)
                    nextTime = nextTime.replace(
                        token.pattern,
                        "${TimeFormat.pad(hours)}:${TimeFormat.pad(remainingTime.minute)}:${
                            TimeFormat.pad(
                                remainingTime.second
                            )
                        }"
                    )
                }

                HOUR_MINUTE -> {
                    val hours = remainingTime.toHours(tokens)
                    nextTime = nextTime.replace(
                        token.pattern,
                        "${TimeFormat.pad(hours)}:${TimeFormat.pad(remainingTime.minute)}"
                    )
                }

                MINUTE_SECOND -> {
                    val minutes = remainingTime.toMinutes(tokens)
                    nextTime = nextTime.replace(
                        token.pattern,
                        "${TimeFormat.pad(minutes)}:${TimeFormat.pad(remainingTime.second)}"
                    )
                }
            }
        }
        return nextTime
    }
}

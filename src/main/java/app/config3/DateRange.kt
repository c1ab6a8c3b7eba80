package app.config3

import o00.h_2

/**
 * Nothing here requires start to come before end.
 */
data class DateRange(
    val start: h_2,
    val end: h_2
)

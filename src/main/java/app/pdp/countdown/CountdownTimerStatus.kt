/*
 * Holds a countdown's display state; the defaults describe an unavailable timer with empty text
 * and no end instant.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.pdp.countdown

import kotlin.time.Instant as h_2

data class CountdownTimerStatus(
    val isAvailable: Boolean = false,
    val formattedTime: String = "",
    val endTime: h_2? = null
)

/*
 * Opt-in is needed because kotlin.time.Instant is experimental; pairs start and end.
 */
@file:OptIn(ExperimentalTime::class)

package app.config3

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

data class DateRange(
    val start: Instant,
    val end: Instant
)

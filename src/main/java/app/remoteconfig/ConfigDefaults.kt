/*
 * Holds the ten-minute wait used when a 429 response lacks a numeric Retry-After header.
 */
package app.remoteconfig

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

object ConfigDefaults {
    val DEFAULT_TTL_NANOS: Duration = 10.minutes
}

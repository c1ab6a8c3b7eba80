/*
 * Mutable pairing of a timestamp with a single float sample value.
 */
package app.motion

internal data class DataPointAtTime(var time: Long, var dataPoint: Float)

/*
 * Availability lookup states, where only Available carries data: a preformatted time string.
 */
package app.pdp.state2

sealed class AvailabilityState {
    data object Idle : AvailabilityState()
    data object Loading : AvailabilityState()
    data class Available(val formattedTime: String) : AvailabilityState()
}

/*
 * Serializable countdown timer status that carries only whether the timer is running, read from
 * the IsRunning key.
 */
package app.pdp.countdown

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("retailapp.features.pdp.models.countdowntimer.CountdownTimerStatusDTO")
data class CountdownTimerStatusDTO(
    @SerialName("IsRunning") val isRunning: Boolean
)

/*
 * Serializable wrapper whose only field is a countdown timer status, read from under the key Data.
 */
package app.pdp.countdown

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("retailapp.features.pdp.models.countdowntimer.CountdownTimerStatusContainerDTO")
data class CountdownTimerStatusContainerDTO(
    @SerialName("Data") val data: CountdownTimerStatusDTO
)

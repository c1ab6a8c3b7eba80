/*
 * Serializable countdown timer payload read from the keys EndInUtc and ShowBanner, with both
 * values kept as unparsed strings.
 */
package app.pdp.countdown

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("retailapp.features.pdp.models.countdowntimer.CountdownTimerResponse")
data class CountdownTimerResponse(
    @SerialName("EndInUtc") val endInUtc: String,
    @SerialName("ShowBanner") val showBanner: String
)

/*
 * Wraps listing results with a numeric response code and success flag, which default to zero and
 * false when missing.
 */
package plp.models.welrazo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.plp.models.welrazo.WelraZoPlpResponse")
data class WelraZoPlpResponse(
    val results: WelraZoPlpResults = WelraZoPlpResults(),
    val responseCode: Int = 0,
    val success: Boolean = false
)

/*
 * Decodes a JSON object with one required ApiUrl key into a string.
 */
package app.lanrorio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.plp.models.cat.NextPage")
data class NextPage(
    @SerialName("ApiUrl")
    val apiUrl: String
)

/*
 * Serializable logo data whose two optional fields use the keys BackgroundColour and ImageUrl when
 * encoded or decoded.
 */
package melvavex.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.melvavex.models.Logo")
data class Logo(
    @SerialName("BackgroundColour")
    val backgroundColour: String? = null,
    @SerialName("ImageUrl")
    val imageURL: String? = null
) {
    companion object
}

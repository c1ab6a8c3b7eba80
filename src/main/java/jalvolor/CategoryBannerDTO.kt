/*
 * A serializable banner record whose three string fields have no defaults and use capitalized
 * keys.
 */
package jalvolor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryBannerDTO(
    @SerialName("Image") val image: String,
    @SerialName("Name") val name: String,
    @SerialName("Url") val url: String
)

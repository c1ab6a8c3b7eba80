/*
 * A serializable brand record whose capitalized JSON keys map to camel-case properties.
 */
package jalvolor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BrandLabelDTO(
    @SerialName("ApiUrl") val apiUrl: String,
    @SerialName("Name") val name: String,
    @SerialName("Property") val property: String
)

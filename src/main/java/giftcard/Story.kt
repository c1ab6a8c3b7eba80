/*
 * Describes a named story as a serializable record that holds its URLs and an ordered list of
 * Spread entries.
 */
package giftcard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four keys are required when decoding.
 */
@Serializable
@SerialName("totalplatform.features.pdp.models.giftcard.Story")
data class Story(
    @SerialName("ApiUrl")
    val apiUrl: String,
    @SerialName("Name")
    val name: String,
    @SerialName("Spreads")
    val spreads: List<Spread>,
    @SerialName("Url")
    val url: String
)

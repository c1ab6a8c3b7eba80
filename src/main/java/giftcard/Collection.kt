/*
 * Describes one collection record decoded with kotlinx.serialization, mapping capitalised JSON
 * keys such as ApiUrl and Stories onto Kotlin properties.
 */
package giftcard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any of the six keys is absent.
 */
@Serializable
@SerialName("totalplatform.features.pdp.models.giftcard.Collection")
data class Collection(
    @SerialName("ApiUrl")
    val apiUrl: String,
    @SerialName("Name")
    val name: String,
    @SerialName("NewIn")
    val newIn: Boolean,
    @SerialName("NoTransition")
    val noTransition: Boolean,
    @SerialName("Stories")
    val stories: List<Story>,
    @SerialName("Url")
    val url: String
)

/*
 * Describes one page spread as a kotlinx.serialization record. It maps capitalized JSON keys onto
 * Kotlin properties and nests a list of Shot entries.
 */
package giftcard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless every key is present; unknown keys follow
 * the Json instance's settings.
 */
@Serializable
@SerialName("totalplatform.features.pdp.models.giftcard.Spread")
data class Spread(
    @SerialName("ApiUrl")
    val apiUrl: String,
    @SerialName("Book")
    val book: String,
    @SerialName("IsStyleOnly")
    val isStyleOnly: Boolean,
    @SerialName("Occurence")
    val occurence: String,
    @SerialName("Page")
    val page: String,
    @SerialName("PageIndex")
    val pageIndex: String,
    @SerialName("Shots")
    val shots: List<Shot>,
    @SerialName("Story")
    val story: Boolean,
    @SerialName("Url")
    val url: String
)

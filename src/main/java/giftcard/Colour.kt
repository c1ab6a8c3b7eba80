/*
 * Holds one colour variant's product data decoded with kotlinx.serialization, including its Media
 * and a list of Option entries, while most other details arrive as plain string lists.
 */
package giftcard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName sets the descriptor's serial name, and each property's SerialName
 * maps one capitalised JSON key. No property has a default, so all thirteen keys must be present
 * for decoding to succeed.
 */
@Serializable
@SerialName("totalplatform.features.pdp.models.giftcard.Colour")
data class Colour(
    @SerialName("AltImageImageURLs")
    val altImageImageURLs: List<String>,
    @SerialName("CountryOfOrigin")
    val countryOfOrigin: String,
    @SerialName("DescriptionSizingInfo")
    val descriptionSizingInfo: String,
    @SerialName("IsDiscounted")
    val isDiscounted: Boolean,
    @SerialName("ItemNumber")
    val itemNumber: String,
    @SerialName("LegalWarningLogos")
    val legalWarningLogos: List<String>,
    @SerialName("Links")
    val links: List<String>,
    @SerialName("Logos")
    val logos: List<String>,
    @SerialName("Media")
    val media: Media,
    @SerialName("MultibuyInfo")
    val multibuyInfo: List<String>,
    @SerialName("Options")
    val options: List<Option>,
    @SerialName("PriceHistory")
    val priceHistory: List<String>,
    @SerialName("ProductInformation")
    val productInformation: List<String>
)

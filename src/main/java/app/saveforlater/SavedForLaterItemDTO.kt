/*
 * Describes one saved-for-later item as a data class that kotlinx.serialization maps to and from
 * payloads with capitalized keys. It has no logic of its own beyond the members generated for a
 * data class. Price is held twice: as a number and as a ready-made display string.
 */
package app.saveforlater

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a payload that lacks a key still decodes,
 * leaving that property null. The class-level serial name replaces the Kotlin class name in the
 * serial descriptor.
 */
@Serializable
@SerialName("totalplatform.agents.bag.models.api.saveforlater.SavedForLaterItemDTO")
data class SavedForLaterItemDTO (
    @SerialName("FormattedPrice")
    val formattedPrice: String? = null,
    @SerialName("ImageUrl")
    val imageUrl: String? = null,
    @SerialName("PremiumSiteIndicator")
    val premiumSiteIndicator: String? = null,
    @SerialName("IsTradable")
    val isTradable: Boolean? = null,
    @SerialName("ItemRange")
    val itemRange: String? = null,
    @SerialName("Brand")
    val brand: String? = null,
    @SerialName("ItemCategory")
    val itemCategory: String? = null,
    @SerialName("LinkedOptionNo")
    val linkedOptionNo: String? = null,
    @SerialName("LinkedItemNo")
    val linkedItemNo: String? = null,
    @SerialName("SizeDescription")
    val sizeDescription: String? = null,
    @SerialName("ItemDescription")
    val itemDescription: String? = null,
    @SerialName("ItemUrl")
    val itemUrl: String? = null,
    @SerialName("Chain")
    val chain: String? = null,
    @SerialName("OptionCode")
    val optionCode: String? = null,
    @SerialName("ItemNumber")
    val itemNumber: String? = null,
    @SerialName("ItemId")
    val itemId: String? = null,
    @SerialName("LightboxUrl")
    val lightboxUrl: String? = null,
    @SerialName("IsDiscount")
    val isDiscount: Boolean? = null,
    @SerialName("Price")
    val price: Double? = null,
    @SerialName("ProductName")
    val productName: String? = null,
    @SerialName("TPSearchDescription")
    val tpSearchDescription: String? = null
)

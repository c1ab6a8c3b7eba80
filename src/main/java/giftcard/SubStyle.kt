/*
 * Describes one gift card substyle for kotlinx.serialization, with each property bound to a
 * PascalCase key by @SerialName.
 */
package giftcard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every key must be present in the input or decoding fails.
 */
@Serializable
@SerialName("totalplatform.features.pdp.models.giftcard.SubStyle")
data class SubStyle(
    @SerialName("CollectInStoreTodayEnabled")
    val collectInStoreTodayEnabled: Boolean,
    @SerialName("Colours")
    val colours: List<Colour>,
    @SerialName("ComingSoon")
    val comingSoon: Boolean,
    @SerialName("IsBeautyPage")
    val isBeautyPage: Boolean,
    @SerialName("IsDefault")
    val isDefault: Boolean,
    @SerialName("IsDiscount")
    val isDiscount: Boolean,
    @SerialName("MultiBuyTypes")
    val multiBuyTypes: List<String>,
    @SerialName("PriceHistory")
    val priceHistory: List<String>,
    @SerialName("ProductInformation")
    val productInformation: List<String>
)

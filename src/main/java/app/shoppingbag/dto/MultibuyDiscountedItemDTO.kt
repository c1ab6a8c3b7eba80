/*
 * Holds one multibuy discount entry read from PascalCase JSON keys; every property has a default,
 * so a missing key decodes to 0, false or null instead of failing.
 */
package app.shoppingbag.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class serial name only shows up as the type discriminator when this class is serialized
 * polymorphically.
 */
@Serializable
@SerialName("totalplatform.agents.bag.models.api.shoppingbag.MultibuyDiscountedItemDTO")
data class MultibuyDiscountedItemDTO(
    @SerialName("DiscountedPrice")
    val discountedPrice: Double = 0.0,
    @SerialName("MFItemIndex")
    val mfItemIndex: Int = 0,
    @SerialName("PromotionCode")
    val promotionCode: String? = null,
    @SerialName("QuantityIndex")
    val quantityIndex: Int = 0,
    @SerialName("DiscountedPromotionType")
    val discountedPromotionType: String? = null,
    @SerialName("PersonalisedPromotion")
    val personalisedPromotion: Boolean = false,
) {
    companion object
}

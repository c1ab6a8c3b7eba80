/*
 * Describes a multi-buy promotion; a missing description decodes as null and a missing discount as
 * 0.0.
 */
package app.shoppingbag.dto

@kotlinx.serialization.Serializable
data class MultiBuyDiscountPromotionTypeDTO(
    @kotlinx.serialization.SerialName(value = "PromotionDescription")
    val promotionDescription: kotlin.String? = null,
    @kotlinx.serialization.SerialName(value = "PromotionDiscountApplied")
    val promotionDiscountApplied: kotlin.Double = 0.0,
)

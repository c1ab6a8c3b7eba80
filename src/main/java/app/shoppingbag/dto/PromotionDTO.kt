/*
 * Holds one promotion's data, decoded by kotlinx.serialization from PascalCase keys; every
 * property has a default, so an empty object decodes, with RequiredItemsNumber as 0.0 and
 * ItemsNumberOption as an empty list.
 */
package app.shoppingbag.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name identifies the type in serial descriptors and polymorphic output; it
 * is not a JSON key.
 */
@Serializable
@SerialName("totalplatform.agents.bag.models.api.shoppingbag.PromotionDTO")
data class PromotionDTO(
    @SerialName("PromotionCode")
    val promotionCode: String? = null,
    @SerialName("PromotionDescription")
    val promotionDescription: String? = null,
    @SerialName("ItemBrand")
    val itemBrand: String? = null,
    @SerialName("RequiredItemsNumber")
    val requiredItemsNumber: Double = 0.0,
    @SerialName("ItemsNumberOption")
    val itemsNumberOption: List<String> = emptyList(),
    @SerialName("PromotionURL")
    val promotionURL: String? = null,
    @SerialName("DisplayMessage")
    val displayMessage: String? = null
)

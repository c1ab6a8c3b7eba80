/*
 * Describes an item's pricing as nullable price ranges, per-option prices and history, each
 * defaulting to null so absent input fields still decode.
 */
package solritia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.plp.models.solritia.ItemLitePricing")
data class ItemLitePricing(
    val currencyCode: String? = null,
    val price: Price? = null,
    val salePrice: Price? = null,
    val wasPrice: Price? = null,
    val options: List<ItemLitePricingOption>? = null,
    val priceHistory: List<ItemLitePriceHistory>? = null,
)

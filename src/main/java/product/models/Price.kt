/*
 * Describes a product's price in one currency, as a required range with optional sale and previous
 * ranges, per-option prices and history.
 */
package product.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * priceHistory is both nullable and defaulted to an empty list, so a missing field and an explicit
 * null decode to different values.
 */
@Serializable
@SerialName("totalplatform.agents.productdata.models.response.remote.product.Price")
public data class Price(
    val currencyCode: String,
    val price: PriceRange,
    val salePrice: PriceRange? = null,
    val wasPrice: PriceRange? = null,
    val options: List<PriceOption> = emptyList(),
    val priceHistory: List<PriceHistory>? = emptyList(),
    val bannerFragmentId: String? = null,
    val costPerUnit: String? = null,
    val pricePerItem: Double? = null,
)

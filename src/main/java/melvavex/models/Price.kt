/*
 * Serializable price record: a required currency code and range, plus optional sale, was, option
 * and history data.
 */
package melvavex.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing lists decode as empty; of the two lists, only priceHistory also accepts an explicit
 * null.
 */
@Serializable
@SerialName("totalplatform.agents.melvavex.models.Price")
data class Price(
    val currencyCode: String,
    val price: PriceRange,
    val salePrice: PriceRange? = null,
    val wasPrice: PriceRange? = null,
    val options: List<PriceOption> = emptyList(),
    val priceHistory: List<PriceHistory>? = emptyList(),
    val bannerFragmentId: String? = null
)

/*
 * Records one point in a price history as a date string with the lowest and highest price.
 */
package product.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the three fields has a default, so each one must appear in the input being decoded.
 */
@Serializable
@SerialName("totalplatform.agents.productdata.models.response.remote.product.PriceHistory")
public data class PriceHistory(
    val datePoint: String,
    val minPrice: Double,
    val maxPrice: Double,
)

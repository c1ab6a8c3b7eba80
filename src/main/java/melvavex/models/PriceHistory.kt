/*
 * Serializable price-history point: a date string with the minimum and maximum price for it.
 */
package melvavex.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.melvavex.models.PriceHistory")
data class PriceHistory(
    val datePoint: String,
    val minPrice: Double,
    val maxPrice: Double
)

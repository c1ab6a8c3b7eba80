/*
 * Holds a minimum and maximum price. The explicit SerialName fixes the name this class is
 * serialized under, whatever package it lives in.
 */
package pricing.local

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.productdata.models.response.local.PriceRange")
data class PriceRange(
    val minPrice: Double,
    val maxPrice: Double
)

/*
 * Serializable price bounds; no check keeps minPrice at or below maxPrice.
 */
package melvavex.models

import kotlinx.serialization.Serializable

@Serializable
data class PriceRange(
    val minPrice: Double,
    val maxPrice: Double
)

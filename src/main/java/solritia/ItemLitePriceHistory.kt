/*
 * Lowest and highest price recorded for one date point.
 */
package solritia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three fields are required when decoding.
 */
@Serializable
@SerialName("totalplatform.features.plp.models.solritia.ItemLitePriceHistory")
data class ItemLitePriceHistory(
  val datePoint: String,
  val minPrice: Double,
  val maxPrice: Double,
)

/*
 * Describes one listed item for kotlinx.serialization, nesting its options as ItemLiteOption
 * records and its pricing as an ItemLitePricing value.
 */
package solritia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only itemNumber and title lack defaults, so decoding fails without them.
 */
@Serializable
@SerialName("totalplatform.features.plp.models.solritia.ItemLite")
data class ItemLite(
  val brand: String? = null,
  val department: String? = null,
  val fit: String? = null,
  val category: String? = null,
  val itemNumber: String,
  val title: String,
  val overallStarRating: Double? = 0.0,
  val colour: String? = null,
  val chain: String? = null,
  val url: String? = null,
  val options: List<ItemLiteOption>? = emptyList(),
  val price: ItemLitePricing? = null,
)

/*
 * One option of an item, with its size label, price and sale markers.
 */
package solritia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty object decodes.
 */
@Serializable
@SerialName("totalplatform.features.plp.models.solritia.ItemLiteOption")
data class ItemLiteOption(
  val number: String? = null,
  val displaySize: String? = null,
  val price: Double? = null,
  val isSalePrice: Boolean? = false,
  val markdownTypeV2: String? = null,
)

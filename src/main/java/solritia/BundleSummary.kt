/*
 * Serializable bundle product record whose itemNumber and colourways satisfy ProductType; brand
 * and productCategory may be omitted.
 */
package solritia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName keeps the encoded type name independent of the Kotlin class name.
 */
@Serializable
@SerialName("totalplatform.features.plp.models.solritia.BundleSummary")
data class BundleSummary(
  val brand: String? = null,
  val department: String,
  val fit: String,
  val productCategory: String? = null,
  override val itemNumber: String,
  val title: String,
  val type: String,
  override val colourways: List<BundlesColourway>,
) : ProductType

/*
 * Serializable product record holding descriptive fields and a list of colourways.
 */
package productsummary.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Brand, category and name default to null when absent; every other field is required.
 */
@Serializable
@SerialName("totalplatform.core.productsummaryapi.models.ProductSummary")
data class ProductSummary(
  val brand: String? = null,
  val department: String,
  val fit: String,
  val productCategory: String? = null,
  val productName: String? = null,
  val itemNumber: String,
  val title: String,
  val type: String,
  val colourways: List<ProductColourway>,
)

/*
 * Serializable holder with optional product, suit and sofa summaries; each slot defaults to null
 * when absent from input.
 */
package productsummary.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.productsummaryapi.models.ProductTypeHolder")
data class ProductTypeHolder(
  val productSummary: ProductSummary? = null,
  val suitSummary: SuitSummary? = null,
  val sofa: SofaSummary? = null,
)

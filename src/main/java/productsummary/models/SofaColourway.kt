/*
 * Serializable sofa colour option with images, colour, item number and link; only the price
 * defaults to null when absent.
 */
package productsummary.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.productsummaryapi.models.SofaColourway")
data class SofaColourway(
  val mainImage: String,
  val colourChipImage: String,
  val colour: String,
  val itemNumber: String,
  val url: String,
  val price: PricingDetails? = null,
)

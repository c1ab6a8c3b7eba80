/*
 * Serializable stock reply for one item number, listing a status and message for each option.
 */
package app.stock

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.productdata.models.response.remote.stock.StockResponse")
data class StockResponse(
  val itemNumber: String,
  val options: List<StockOption>
) {

  /**
   * All three fields lack defaults, so kotlinx decoding fails if any is missing.
   */
  @Serializable
  @SerialName("totalplatform.agents.productdata.models.response.remote.stock.StockResponse.StockOption")
  data class StockOption(
    val number: String,
    val status: String,
    val message: String
  )
}

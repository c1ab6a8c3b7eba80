/*
 * Carries a stock status and its display text, both required, read from the Status and Text keys.
 */
package app.shoppingbag.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.bag.models.api.shoppingbag.StockDTO")
data class StockDTO(
    @SerialName("Status")
    val status: String,
    @SerialName("Text")
    val text: String,
) {
    companion object
}

/*
 * Describes one selectable option with its nested stock state; every field is required, so
 * decoding fails when any key is absent, including Stock's own Status and Text.
 */
package app.shoppingbag.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.bag.models.api.shoppingbag.OptionDTO")
data class OptionDTO(
    @SerialName("Stock")
    val stock: StockDTO,
    @SerialName("OptionNumber")
    val optionNumber: String,
    @SerialName("Name")
    val name: String,
    @SerialName("Price")
    val price: String,
    @SerialName("IsDiscounted")
    val isDiscounted: Boolean,
    @SerialName("MarkdownType")
    val markdownType: String,
) {
    companion object
}

/*
 * Carries stock options for one item number; unlike the other DTOs here, its JSON keys are
 * lowercase, and both are required.
 */
package app.shoppingbag.dto

@kotlinx.serialization.Serializable
data class ItemStockDTO(
    @kotlinx.serialization.SerialName(value = "itemNumber")
    val itemNumber: kotlin.String,
    @kotlinx.serialization.SerialName(value = "options")
    val options: kotlin.collections.List<app.shoppingbag.dto.StockOptionDTO>,
)

{
    // Empty instance; both fields stay required when deserializing
    constructor() : this("", listOf())

    companion object {
        // Shared empty stock record: blank item number and no options.
        val DEFAULT = ItemStockDTO()
    }

}

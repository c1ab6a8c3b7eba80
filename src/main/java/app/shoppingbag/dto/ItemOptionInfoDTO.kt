/*
 * Wraps item option data found under the required ItemOptionInfo JSON key.
 */
package app.shoppingbag.dto

@kotlinx.serialization.Serializable
data class ItemOptionInfoDTO(
    @kotlinx.serialization.SerialName(value = "ItemOptionInfo")
    val itemOptionInfo: app.shoppingbag.dto.ItemOptionInfoDataDTO,
)

{
    companion object {
        /**
         * Fallback wrapping empty strings, false flags and no options.
         */
        val DEFAULT = ItemOptionInfoDTO(itemOptionInfo =  ItemOptionInfoDataDTO())
    }
}

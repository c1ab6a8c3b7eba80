/*
 * Describes an item's style and selectable options decoded from JSON; every key, including both
 * coming-soon flags, is required since no property declares a default.
 */
package app.shoppingbag.dto

/**
 * The no-argument constructor below builds the empty record that ItemOptionInfoDTO.DEFAULT wraps.
 */
@kotlinx.serialization.Serializable
data class ItemOptionInfoDataDTO(
    @kotlinx.serialization.SerialName(value = "ItemNumber")
    val itemNumber: kotlin.String,
    @kotlinx.serialization.SerialName(value = "StyleName")
    val styleName: kotlin.String,
    @kotlinx.serialization.SerialName(value = "IsComingSoon")
    val isComingSoon: kotlin.Boolean,
    @kotlinx.serialization.SerialName(value = "IsComingSoonEnabled")
    val isComingSoonEnabled: kotlin.Boolean,
    @kotlinx.serialization.SerialName(value = "Options")
    val options: kotlin.collections.List<app.shoppingbag.dto.OptionDTO>,
)

{
    // Empty instance; all fields stay required when deserializing
    constructor() : this("", "", false, false, listOf())
}

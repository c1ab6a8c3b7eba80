/*
 * Banner content model: title, text, components, and a conversational flag with its heading.
 */
package app.plp.searchbanner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode to null, an empty list or false.
 */
@Serializable
@SerialName("totalplatform.features.plp.models.itemnumbers.searchbanner.ItemNumbersSearchBannerContent")
data class ItemNumbersSearchBannerContent(
    val regionTitle: String? = null,
    val text: String? = null,
    val components: List<ItemNumbersSearchBannerComponent> = emptyList(),
    val isConversational: Boolean = false,
    val conversationalHeading: String? = null
)

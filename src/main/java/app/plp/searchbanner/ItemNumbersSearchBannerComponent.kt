/*
 * Serializable banner element with optional text, link, image and accessibility text; each field
 * is nullable and is null when missing from the input.
 */
package app.plp.searchbanner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.plp.models.itemnumbers.searchbanner.ItemNumbersSearchBannerComponent")
data class ItemNumbersSearchBannerComponent(
    val text: String? = null,
    val url: String? = null,
    val image: String? = null,
    val accessibilityText: String? = null
)

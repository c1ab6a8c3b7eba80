/*
 * Describes one banner region: a type string, its content, and optional style overrides.
 */
package app.plp.searchbanner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike the other fields, content has no default, so input lacking it fails to decode.
 */
@Serializable
@SerialName("totalplatform.features.plp.models.itemnumbers.searchbanner.ItemNumbersSearchBannerRegion")
data class ItemNumbersSearchBannerRegion(
    val type: String? = null,
    val content: ItemNumbersSearchBannerContent,
    val overrideStyles: ItemNumbersSearchBannerOverrideStyle? = null
)

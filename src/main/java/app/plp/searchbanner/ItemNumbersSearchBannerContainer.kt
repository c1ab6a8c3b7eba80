/*
 * Serializable container pairing an optional type string with a list of regions, which is empty
 * when the input omits it.
 */
package app.plp.searchbanner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.plp.models.itemnumbers.searchbanner.ItemNumbersSearchBannerContainer")
data class ItemNumbersSearchBannerContainer(
    val type: String? = null,
    val regions: List<ItemNumbersSearchBannerRegion> = listOf(),
)

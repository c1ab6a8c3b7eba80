/*
 * Serializable root model holding a list of banner containers, which is empty when the input omits
 * it.
 */
package app.plp.searchbanner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.plp.models.itemnumbers.searchbanner.ItemNumbersSearchBanner")
data class ItemNumbersSearchBanner(
    val containers: List<ItemNumbersSearchBannerContainer> = listOf()
)

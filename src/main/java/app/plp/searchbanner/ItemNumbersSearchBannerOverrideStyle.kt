/*
 * Optional style overrides for a search banner, with image size, border colour and border radius
 * kept as raw strings.
 */
package app.plp.searchbanner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.plp.models.itemnumbers.searchbanner.ItemNumbersSearchBannerOverrideStyle")
data class ItemNumbersSearchBannerOverrideStyle(
    val imageSize: String? = null,
    val borderColor: String? = null,
    val borderRadius: String? = null
)

/*
 * Describes one brand category decoded by kotlinx.serialization from JSON with capitalised keys.
 */
package jalvolor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every key must be present.
 */
@Serializable
data class BrandCategoryDTO(
    @SerialName("CategoryBanner") val categoryBanner: List<CategoryBannerDTO>,
    @SerialName("IsActive") val isActive: Boolean,
    @SerialName("Name") val name: String,
    @SerialName("Url") val url: String,
)

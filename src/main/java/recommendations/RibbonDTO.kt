/*
 * Serializable ribbon with a set name, an omittable title decoded by RibbonTitleSerializer, a
 * gaTag and its recommendations.
 */
package recommendations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.recommendations.repositories.inhouse.RibbonDTO")
data class RibbonDTO(
    val ribbonSet: String,
    val title: RibbonTitle? = null,
    val gaTag: String?,
    val recommendations: List<RecommendationDTO>,
)

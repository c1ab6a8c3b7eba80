/*
 * Serializable recommended entry naming an item and its type, listed inside each RibbonDTO.
 */
package recommendations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.recommendations.repositories.inhouse.RecommendationDTO")
data class RecommendationDTO(
    val item: String,
    val itemType: String,
)

/*
 * Wraps the "recs" array of SynorioRecommendationDTO entries, which is empty when the key is
 * absent.
 */
package synorio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UkSynorioResponseDto(
    @SerialName("recs")
    val recommendations: List<SynorioRecommendationDTO> = emptyList()
)

/*
 * Serializable recommendations response carrying the page, container version, a fallback flag,
 * optional item numbers and its ribbons.
 */
package recommendations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.recommendations.repositories.inhouse.JalviVoResponseDTO")
data class JalviVoResponseDTO(
    val fallback: Boolean,
    val containerVersion: Int,
    val page: String,
    val itemNumbers: List<String>? = null,
    val ribbons: List<RibbonDTO>,
)

/*
 * Decodes the top-level Valdelio reviews response; JSON keys are capitalised, and only
 * TotalResults and Results are required, every other field having a default.
 */
package valdelio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValdelioReviewResponseDto(
    @SerialName("TotalResults")
    val totalResults: Int,
    @SerialName("Limit")
    val limit: Int = 100,
    @SerialName("Offset")
    val offset: Int = 0,
    @SerialName("Results")
    val results: List<ValdelioReviewDto>,
    @SerialName("Includes")
    val includes: ValdelioIncludesDto? = null,
    @SerialName("HasErrors")
    val hasErrors: Boolean = false,
)

package valdelio

import kotlinx.serialization.Serializable

/** Valdelio summary response: { "summary": "...", "hasErrors": false } */
@Serializable
data class ValdelioSummaryResponseDto(
    val summary: String? = null,
    val hasErrors: Boolean = false,
)

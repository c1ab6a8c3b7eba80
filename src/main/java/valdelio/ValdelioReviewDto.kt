/*
 * Mirrors one review entry of the JSON response, mapping PascalCase keys to Kotlin properties.
 */
package valdelio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ProductId, Rating and SubmissionTime have no defaults, so a review missing any of them fails
 * decoding, while the rest fall back to null, false or an empty list when absent.
 */
@Serializable
data class ValdelioReviewDto(
    @SerialName("ProductId") val productId: String,
    @SerialName("OriginalProductName") val originalProductName: String? = null,
    @SerialName("Rating") val rating: Int,
    @SerialName("SubmissionTime") val submissionTime: String,
    @SerialName("ReviewText") val reviewText: String? = null,
    @SerialName("UserNickname") val userNickname: String? = null,
    @SerialName("UserLocation") val userLocation: String? = null,
    @SerialName("IsSyndicated") val isSyndicated: Boolean = false,
    @SerialName("SyndicationSource") val syndicationSource: SyndicationSourceDto? = null,
    @SerialName("Badges") val badges: Map<String, ValdelioBadgeDto>? = null,
    @SerialName("ClientResponses") val clientResponses: List<ValdelioClientResponseDto> = emptyList(),
    @SerialName("Id") val id: String? = null,
    @SerialName("Title") val title: String? = null
)

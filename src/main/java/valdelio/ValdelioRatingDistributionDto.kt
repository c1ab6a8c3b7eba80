/*
 * Pairs one rating value with its count, as decoded from JSON.
 */
package valdelio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValdelioRatingDistributionDto(
    @SerialName("RatingValue") val ratingValue: Int,
    @SerialName("Count") val count: Int
)

package valdelio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Valdelio review statistics from includes.products.{itemNumber}.statistics */
@Serializable
data class ValdelioReviewStatisticsDto(
    @SerialName("TotalReviewCount")
    val totalReviewCount: Int = 0,
    @SerialName("AverageOverallRating")
    val averageOverallRating: Double = 0.0,
    @SerialName("RatingDistribution")
    val ratingDistribution: List<ValdelioRatingDistributionDto> = emptyList(),
)

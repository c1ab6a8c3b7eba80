package jalnelia

import kotlinx.serialization.Serializable

/**
 * API transfer object of RatingSummary.
 */
@Serializable
data class RatingSummaryDto(
    val overallRating: Double,
    val ratingBreakdown: List<RatingBreakdownDto>,
    val totalReviewCount: Int,
)

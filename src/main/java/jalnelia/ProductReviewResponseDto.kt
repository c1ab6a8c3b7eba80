package jalnelia

import kotlinx.serialization.Serializable

/**
 * Represents the product review response.
 *
 * @property ratingSummary The aggregated rating information.
 * @property reviews       The list of review items.
 */
@Serializable
data class ProductReviewResponseDto(
    val itemNumber: String,
    val ratingSummary: RatingSummaryDto,
    val reviews: List<ReviewDto>
)

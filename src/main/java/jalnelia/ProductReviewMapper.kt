/*
 * Converts a decoded review response into the domain ReviewsPage. The rating summary is copied
 * along with a product thumbnail URL built from the item number. Each review becomes a domain
 * Review whose source id comes from its author and its position in the list.
 */
package jalnelia

import app.evvoro.api.PathBuilder
import app.config.ImageThumbType
import jalnelia.domain.RatingBreakdown
import jalnelia.domain.RatingSummary
import jalnelia.domain.Review
import jalnelia.domain.ReviewsPage
import jalnelia.domain.User

class ProductReviewMapper(
    private val imageUrls: PathBuilder
) {

    fun map(productReviewResponse: ProductReviewResponseDto): ReviewsPage {
        val productCode = productReviewResponse.itemNumber
        val summaryDto = productReviewResponse.ratingSummary
        val summary = RatingSummary(
            overallRating = summaryDto.overallRating,
            ratingBreakdown = summaryDto.ratingBreakdown.map { RatingBreakdown(it.count, it.rating) },
            totalReviewCount = summaryDto.totalReviewCount,
            productImageUrl = imageUrls.buildUrl(ImageThumbType.PRODUCT_THUMB, productCode)
        )
        // lastModified and source from each ReviewDto are not carried into the Review.
        val reviews = productReviewResponse.reviews.mapIndexed { index, reviewDto ->
            val userDto = reviewDto.user
            // For example, name "N" and location "L" give "N|L", and at index 2 the id becomes
            // "N|L|2".
            val userName = listOf(userDto.name, userDto.location).joinToString("|")
            // The index keeps ids distinct within one response even when two authors share a name
            // and location. It restarts at 0 for every response mapped.
            val sourceId = userName + "|" + index
            // sourceId fills both the first and the ninth argument. The booleans and nulls here
            // are fixed and are not read from the response.
            Review(
                sourceId,
                productReviewResponse.itemNumber,
                null,
                reviewDto.rating,
                reviewDto.review,
                reviewDto.dateCreated,
                reviewDto.isImported,
                User(
                    location = userDto.location,
                    name = userDto.name,
                    couldYourJobBeImproved = true,
                    isEmployee = false,
                ),
                sourceId,
                true,
                false,
                null,
                null,
            )
        }
        // totalRecords repeats the summary's totalReviewCount, and no pagination data is set.
        return ReviewsPage(
            itemNumber = productCode,
            ratingSummary = summary,
            reviews = reviews,
            paginationDto = null,
            totalRecords = summaryDto.totalReviewCount
        )
    }
}

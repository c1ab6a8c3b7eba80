package jalnelia.domain

/** A product's reviews source: a page of reviews with the rating summary, and the AI summary text. */
interface ReviewsRepository {
    suspend fun getAiSummary(productId: String): Result<String>

    suspend fun getProductReviews(productId: String, page: Int, pageSize: Int, sort: String): Result<ReviewsPage>
}

/** One page of a product's reviews; [totalRecords] is the product's review count. */
data class ReviewsPage(
    val itemNumber: String,
    val ratingSummary: RatingSummary,
    val reviews: List<Review>,
    val paginationDto: Any?,
    val totalRecords: Int,
)

data class RatingSummary(
    val overallRating: Double,
    val ratingBreakdown: List<RatingBreakdown>,
    val totalReviewCount: Int,
    val productImageUrl: String,
)

/** How many reviews gave [rating]. */
data class RatingBreakdown(val count: Int, val rating: Int)

data class Review(
    val id: String,
    val itemNumber: String,
    val title: String?,
    val rating: Double,
    val text: String,
    val dateCreated: String,
    val isImported: Boolean,
    val user: User,
    val authorId: String,
    val isRecommended: Boolean,
    val hasClientResponse: Boolean,
    val clientResponse: String?,
    val syndicationSource: String?,
)

data class User(
    val location: String,
    val name: String,
    val couldYourJobBeImproved: Boolean,
    val isEmployee: Boolean,
)

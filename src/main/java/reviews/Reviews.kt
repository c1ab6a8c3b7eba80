package reviews

/** A page of a product's reviews from the Valdelio provider, with its rating summary. */
data class ReviewsPage(
    val productName: String,
    val summary: ReviewStatistics,
    val reviews: List<Review>,
    val summaryText: String?,
    val totalResults: Int,
)

data class ReviewStatistics(
    val averageRating: Double,
    val ratingDistribution: List<RatingDistribution>,
    val totalReviews: Int,
    val productImageUrl: String,
)

/** How many reviews ([counts]) gave [rating]. */
data class RatingDistribution(val counts: Int, val rating: Int)

data class Review(
    val reviewId: String,
    val productId: String,
    val productName: String?,
    val rating: Double,
    val content: String,
    val date: String,
    val recommended: Boolean,
    val reviewer: Reviewer,
    val id: String,
    val isFeatured: Boolean,
    val isSyndicated: Boolean,
    val syndicationSource: SyndicationSource?,
    val clientResponse: ClientResponse?,
)

data class Reviewer(
    val location: String,
    val nickname: String,
    val verifiedPurchaser: Boolean,
    val incentivised: Boolean,
)

data class ClientResponse(val content: String, val name: String, val date: String)

data class SyndicationSource(val name: String, val logoUrl: String)

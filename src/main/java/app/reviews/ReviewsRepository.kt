package app.reviews

/** The Valdelio repository's name for a page of reviews. */
typealias ProductReviews = reviews.ReviewsPage

/** A product's reviews source (the Valdelio provider): the summary text, and a page of reviews. */
interface ReviewsRepository {
    suspend fun getProductSummary(productId: String): Result<String>

    suspend fun getProductReviews(productId: String, limit: Int, offset: Int, sort: String): Result<ProductReviews>
}

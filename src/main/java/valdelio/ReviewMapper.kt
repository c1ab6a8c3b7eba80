/*
 * Turns a decoded Valdelio review response into a ReviewsPage for one item number: a summary of
 * average, per-star counts and thumbnail URL, plus one Review per result. All logic sits in
 * companion functions. buildProductReviews takes a ReviewMapper only to reach its imageResolver,
 * and calls toReviewer, formatSubmissionDate and roundRating for each part. The summary comes from
 * the included per-product statistics when they exist; otherwise it is recounted from the results
 * in this response.
 */
package valdelio

import app.evvoro.api.PathBuilder
import app.config.ImageThumbType
import reviews.ClientResponse
import reviews.RatingDistribution
import reviews.Review
import reviews.ReviewStatistics
import reviews.ReviewsPage
import reviews.Reviewer
import reviews.SyndicationSource
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Maps Valdelio review DTOs to the review model. */
class ReviewMapper(
    val imageResolver: PathBuilder,
) {
    companion object {
        /**
         * A badge flag is true only when badges is non-null and has that key; the badge's value is
         * never read.
         */
        fun toReviewer(review: ValdelioReviewDto) =
            Reviewer(
                location = review.userLocation.orEmpty(),
                nickname = review.userNickname.orEmpty(),
                verifiedPurchaser = review.badges?.containsKey("verifiedPurchaser") == true,
                incentivised = review.badges?.containsKey("incentivizedReview") == true,
            )

        /**
         * Convert Valdelio submission time from ISO format to DD/MM/YYYY (UK format).
         * Input: "2025-07-23T00:00:00.000+00:00" -> Output: "23/07/2025"
         */
        fun formatSubmissionDate(submissionTime: String): String =
            runCatching {
                // The pattern needs milliseconds and an offset such as "+00:00" or "Z"; new
                // formatters are built on every call rather than shared.
                val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US)
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                // A mismatch throws ParseException, which runCatching turns into the unchanged
                // input; text after a valid prefix is ignored.
                val date = inputFormat.parse(submissionTime)

                val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.UK)
                // Output is in UTC, so "2025-07-23T23:30:00.000-02:00" is 01:30 UTC on the 24th
                // and becomes "24/07/2025".
                outputFormat.timeZone = TimeZone.getTimeZone("UTC")
                date?.let { outputFormat.format(it) } ?: submissionTime
            }.getOrDefault(submissionTime)

        /**
         * NaN or infinite gives 0.0; other values are clamped to 0..5 and then rounded to two
         * decimals, so 7.2 gives 5.0 and 4.3456 gives 4.35; round is half-even, so 2.125 gives
         * 2.12.
         */
        fun roundRating(value: Double): Double =
            if (value.isNaN() || value.isInfinite()) {
                0.0
            } else {
                kotlin.math.round(value.coerceIn(0.0, 5.0) * 100.0) / 100.0
            }

        /**
         * Build the full reviews page for a single product. Handles two response shapes:
         * - With includes.products.statistics: summary taken from the statistics.
         * - Without includes: summary computed from results.
         */
        fun buildProductReviews(
            mapper: ReviewMapper,
            itemNumber: String,
            p: ValdelioReviewResponseDto,
        ): ReviewsPage {
            val results = p.results
            val resolver = mapper.imageResolver
            // A missing includes, products map or itemNumber key leaves this null and selects the
            // recomputed branch.
            val productStats = p.includes?.products?.get(itemNumber)?.reviewStatistics
            val summary =
                if (productStats != null) {
                    val averageRating = roundRating(productStats.averageOverallRating)
                    val countsByRating =
                        productStats.ratingDistribution.associate { it.ratingValue to it.count }
                    // This always yields five entries, 5 down to 1; missing stars get 0 and
                    // ratings outside 1..5 are dropped.
                    val ratingDistribution =
                        (5 downTo 1).map { rating ->
                            RatingDistribution(counts = countsByRating[rating] ?: 0, rating = rating)
                        }
                    ReviewStatistics(
                        averageRating = averageRating,
                        ratingDistribution = ratingDistribution,
                        totalReviews = productStats.totalReviewCount,
                        productImageUrl = resolver.buildUrl(ImageThumbType.PRODUCT_THUMB, itemNumber),
                    )
                } else {
                    // This counts only the results in this response, not p.totalResults.
                    val totalReviews = results.size
                    val averageRating =
                        roundRating(
                            if (totalReviews > 0) results.sumOf { r -> r.rating }.toDouble() / totalReviews else 0.0,
                        )
                    // Pre-seeding 1..5 makes absent ratings show as zero. A rating outside 1..5
                    // is left out, and the list is ordered 5 down to 1.
                    val countsByRating = (1..5).associate { it to 0 }.toMutableMap()
                    results.forEach { r -> countsByRating[r.rating] = (countsByRating[r.rating] ?: 0) + 1 }
                    val ratingDistribution =
                        countsByRating.entries
                            .filter { it.key in 1..5 }
                            .sortedByDescending { it.key }
                            .map { (rating, count) -> RatingDistribution(counts = count, rating = rating) }
                    ReviewStatistics(
                        averageRating = averageRating,
                        ratingDistribution = ratingDistribution,
                        totalReviews = totalReviews,
                        productImageUrl = resolver.buildUrl(ImageThumbType.PRODUCT_THUMB, itemNumber),
                    )
                }

            // One Review per result, in the same order; the index is the fallback for missing ids.
            val list =
                results.mapIndexed { index, review ->
                    val firstClientResponse = review.clientResponses?.firstOrNull()
                    val clientResponse =
                        firstClientResponse?.let { clientResponse ->
                            ClientResponse(
                                content = clientResponse.response,
                                name = clientResponse.name.orEmpty(),
                                date = formatSubmissionDate(clientResponse.date.orEmpty()),
                            )
                        }

                    Review(
                        reviewId = review.id ?: index.toString(),
                        productId = review.productId,
                        productName = review.originalProductName,
                        rating = review.rating.toDouble(),
                        content = review.reviewText.orEmpty(),
                        date = formatSubmissionDate(review.submissionTime),
                        recommended = false,
                        reviewer = toReviewer(review),
                        id = review.id ?: "${review.userNickname.orEmpty()}|${review.userLocation.orEmpty()}|$index",
                        isFeatured = false,
                        isSyndicated = review.isSyndicated,
                        syndicationSource =
                            review.syndicationSource?.let { source ->
                                val name = source.name
                                val logoUrl = source.logoImageUrl
                                // A source is kept only when both its name and its logo URL are
                                // non-empty.
                                if (!name.isNullOrEmpty() && !logoUrl.isNullOrEmpty()) {
                                    SyndicationSource(name = name, logoUrl = logoUrl)
                                } else {
                                    null
                                }
                            },
                        clientResponse = clientResponse,
                    )
                }

            // productName carries the item number, and totalResults can exceed the number of
            // reviews built here.
            return ReviewsPage(
                productName = itemNumber,
                summary = summary,
                reviews = list,
                summaryText = null,
                totalResults = p.totalResults,
            )
        }
    }
}

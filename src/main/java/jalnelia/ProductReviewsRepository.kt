/*
 * Fetches product reviews through the network client and turns them into ReviewsPage results for
 * the ReviewsRepository contract. getProductReviews builds a GET request from config values and
 * the product id. It decodes a successful body with the shared JsonConfig settings and hands the
 * DTO to ProductReviewMapper. Failures from sending, a non-2xx status, a missing body, decoding or
 * mapping all end up as a failed Result rather than a thrown exception.
 */
package jalnelia

import app.models.APIConfig
import app.network.MessageFormatter
import app.network3.NetworkClient
import app.network4.HttpMethod
import app.network4.HttpStatusRanges
import app.network4.NetworkRequest
import app.network4.NetworkResponse
import app.url.AppUrlBuilder
import jalnelia.domain.ReviewsPage
import jalnelia.domain.ReviewsRepository
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Reviews repository backed by the legacy Jalnelia review endpoint.
 */
class ProductReviewsRepository(
    private val mapper: ProductReviewMapper,
    private val api: NetworkClient,
    private val apiConfig: APIConfig
) : ReviewsRepository {

    /**
     * Returns a failure without any network call, so callers must handle the failed Result.
     */
    override suspend fun getAiSummary(productId: String): Result<String> =
        Result.failure(UnsupportedOperationException("AI Summaries are not supported for legacy Jalnelia reviews."))

    override suspend fun getProductReviews(
        productId: String,
        page: Int,
        pageSize: Int,
        sort: String
    ): Result<ReviewsPage> {
        // Segments are appended in order: review, realm, channel code, two-letter language, v1,
        // products, the product id, then reviews/summary. The request carries the client-type
        // header.
        val request = NetworkRequest.factory.create(
            method = HttpMethod.GET,
            url = AppUrlBuilder()
                .addPathSegments("review")
                .addPathSegments(apiConfig.realm)
                .addPathSegments(apiConfig.channelCode)
                .addPathSegments(apiConfig.languageCodeAlpha2)
                .addPathSegments("v1")
                .addPathSegments("products")
                .addPathSegments(productId)
                .addPathSegments("reviews/summary")
                .build(),
            headers = MessageFormatter.formatHeader("x-next-client-type", "APPS")
        )
        // A new Json instance is built on each send that succeeds, applying the JsonConfig builder
        // to it.
        return api.send(request).mapCatching { responseData: NetworkResponse ->
            val json = Json { JsonConfig.invoke(this) }
            // Only a 2xx response with a body is decoded
            val data: Result<ProductReviewResponseDto> =
                if (responseData.statusCode in HttpStatusRanges.SUCCESSFUL) {
                    val body = responseData.data
                    if (body != null) {
                        try {
                            // Malformed JSON or a missing required field raises
                            // SerializationException, which is captured here as a failed Result.
                            Result.success(json.decodeFromString(ProductReviewResponseDto.serializer(), body))
                        } catch (e: SerializationException) {
                            Result.failure(e)
                        }
                    } else {
                        Result.failure(IllegalArgumentException("Data is null, cannot decode"))
                    }
                } else {
                    Result.failure(IllegalArgumentException("Status code is not in the 2xx range"))
                }
            // getOrThrow rethrows any stored failure inside mapCatching, which turns it back into
            // the returned failed Result. Only a successfully decoded DTO reaches the mapper.
            mapper.map(data.getOrThrow())
        }
    }
}

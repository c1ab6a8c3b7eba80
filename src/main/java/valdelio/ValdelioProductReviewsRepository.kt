/*
 * Fetches a product's review summary text and a page of its reviews over HTTP. Both methods build
 * a URL from the configured realm, channel and language code plus a resource name and product id,
 * send a GET through the client, then check the status, require a body, decode JSON and reject
 * payloads flagged with errors. Every exception on that path becomes a failure Result through
 * mapCatching.
 */
package valdelio

import app.models.APIConfig
import app.network3.NetworkClient
import app.network4.HttpMethod
import app.network4.HttpStatusRanges
import app.network4.NetworkRequest
import app.reviews.ProductReviews
import app.reviews.ReviewsRepository
import app.url.AppUrlBuilder
import kotlinx.serialization.json.Json

class ValdelioProductReviewsRepository(
    private val mapper: ReviewMapper,
    private val httpClient: NetworkClient,
    private val apiConfig: APIConfig
) : ReviewsRepository {

    override suspend fun getProductSummary(productId: String): Result<String> {
        // Path segments are appended in order, so the URL reads
        // realm/channel/language/reviewsummary/productId?formatType=paragraph.
        val url =
            AppUrlBuilder().apply {
                addPathSegments(apiConfig.realm)
                addPathSegments(apiConfig.channelCode)
                addPathSegments(apiConfig.languageCodeAlpha2)
                addPathSegments("reviewsummary")
                addPathSegments(productId)
                addQueryParameter("formatType", "paragraph")
            }.build()

        val request = NetworkRequest.factory.create(method = HttpMethod.GET, url = url)

        return httpClient.send(request).mapCatching {
            // A 404 or 500 throws here, and mapCatching turns it into a failure Result.
            require(it.statusCode in HttpStatusRanges.SUCCESS_RANGE) { "Status code is not in the 2xx range" }
            val data = it.responseBody
            requireNotNull(data) { "Data is null, cannot decode" }
            val decoder =
                Json {
                    encodeDefaults = false
                    isLenient = true
                    allowStructuredMapKeys = true
                    prettyPrint = true
                    // coerceInputValues and ignoreUnknownKeys let nulls fall back to declared
                    // defaults and skip fields the DTO does not model, while prettyPrint and
                    // encodeDefaults only affect encoding.
                    coerceInputValues = true
                    ignoreUnknownKeys = true
                }

            val dto = decoder.decodeFromString(ValdelioSummaryResponseDto.serializer(), data)
            // A response with no errors but a null summary still fails.
            if (!dto.hasErrors && dto.summary != null) {
                dto.summary
            } else {
                error("Valdelio Summary API returned errors or no data")
            }
        }
    }

    override suspend fun getProductReviews(
        productId: String,
        limit: Int,
        offset: Int,
        sort: String
    ): Result<ProductReviews> {
        val url =
            AppUrlBuilder().apply {
                addPathSegments(apiConfig.realm)
                addPathSegments(apiConfig.channelCode)
                addPathSegments(apiConfig.languageCodeAlpha2)
                addPathSegments("productreviews")
                addPathSegments(productId)
                addQueryParameter("include", "products")
                addQueryParameter("Stats", "Reviews")
                // Limit and offset go out as plain decimal text, so limit 10 and offset 20 give
                // Limit=10&Offset=20, and sort is passed through unchanged.
                addQueryParameter("Limit", "$limit")
                addQueryParameter("Offset", "$offset")
                addQueryParameter("Sort", sort)
                addQueryParameter("Filter", "IsRatingsOnly:eq:false")
                addQueryParameter("ExcludeFamily", "false")
            }.build()

        val request = NetworkRequest.factory.create(method = HttpMethod.GET, url = url)

        return httpClient.send(request).mapCatching {
            require(it.statusCode in HttpStatusRanges.SUCCESS_RANGE) { "Status code is not in the 2xx range" }
            val data = it.responseBody
            requireNotNull(data) { "Data is null, cannot decode" }

            val decoder =
                Json {
                    encodeDefaults = false
                    isLenient = true
                    allowStructuredMapKeys = true
                    prettyPrint = true
                    coerceInputValues = true
                    ignoreUnknownKeys = true
                }

            val reviewsDto = decoder.decodeFromString(ValdelioReviewResponseDto.serializer(), data)
            // Unlike the summary path, only the error flag is checked here, so an empty result
            // still reaches the mapper.
            if (reviewsDto.hasErrors) {
                error("Valdelio API returned errors")
            }
            // The builder on ReviewMapper is handed this instance's mapper and the requested
            // product id.
            ReviewMapper.buildProductReviews(mapper, productId, reviewsDto)
        }
    }
}

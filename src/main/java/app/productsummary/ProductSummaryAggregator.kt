/*
 * Fetches product summaries for at most 12 IDs with a GET request and decodes the reply into
 * SolriTiaResult. A feature flag picks the URL path. Realm, territory and language from APIConfig
 * and the comma-joined IDs go in as query parameters. Send failures, non-2xx statuses and missing
 * bodies come back as a failed Result.
 */
package app.productsummary

import app.evvoro.api.FeatureFlags
import app.models.APIConfig
import app.network3.Network
import app.network4.HttpMethod
import app.network4.HttpStatusRanges
import app.network4.NetworkRequest
import app.url.AppUrlBuilder
import app.urlbuilder.UrlBuilder
import n10.t_2
import productsummary.models.SolriTiaResult

class ProductSummaryAggregator(
    private val productSummaryApi: Network,
    private val apiConfig: APIConfig,
    private val featureToggles: FeatureFlags
) : ProductSummaryFetcher {
    override suspend fun fetchSummaries(productIds: List<String>): Result<SolriTiaResult> {
        // This throws IllegalStateException before any request is made, so 13 IDs fail by
        // exception rather than as a failed Result.
        check(productIds.count() <= 12) {
            "Items count cannot exceed 12"
        }
        val urlBuilder = buildSolriTiaUrl().addQueryParameter("realm", apiConfig.realm)
        urlBuilder.addQueryParameter("territory", apiConfig.territory)
        urlBuilder.addQueryParameter("language", apiConfig.language)
        // For IDs a and b this adds productIds=a,b.
        urlBuilder.addQueryParameter("productIds", productIds.joinToString(","))
        return productSummaryApi.send(
            NetworkRequest.create(HttpMethod.GET, urlBuilder.build())
        ).mapCatching { response ->
            require(response.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                "Status code is not in the 2xx range"
            }
            // Inside mapCatching, these require checks turn a bad status or a missing body into a
            // failed Result instead of a thrown exception.
            val body = requireNotNull(response.responseBody) {
                "Data is null, cannot decode"
            }

            t_2.a {
                apply(jsonBuilder)
            }.b(SolriTiaResult.serializer(), body)
        }
    }

    private suspend fun buildSolriTiaUrl(): UrlBuilder {
        val isSolriTiaEdgeAggregatorFeatureEnabled = featureToggles.getBoolean(
            "app.productsummaryedgeaggregator.is-enabled", false
        )

        // When the flag is enabled the URL ends in index.json; otherwise it is the host-ui path
        // ending in v1/. The flag defaults to disabled.
        return if (isSolriTiaEdgeAggregatorFeatureEnabled) {
            AppUrlBuilder().apply {
                addPathSegments("edge-aggregator", "product-summary", "v1", "index.json")
            }
        } else {
            AppUrlBuilder().apply {
                addPathSegments("host-ui", "edge-aggregator", "product-summary", "v1/")
            }
        }
    }
}

/*
 * Fetches product-listing data over the network: item summaries, SEO headings and pages of item
 * numbers. Each method builds a URL, sends it through the shared client and decodes JSON only when
 * the status is 2xx and the body is non-null; anything else becomes a failed Result. Item-number
 * requests go through the request processor, and a redirect result is routed by its path, either
 * re-requested or returned as a typed failure. Feature flags choose the summary endpoint, and
 * together with consent they decide whether segmented ranking decorates page requests.
 */
package app.plp.data

import android.net.Uri
import androidx.annotation.VisibleForTesting
import app.evvoro.api.FeatureFlags
import app.consent.ConsentBucket
import app.consent.ConsentManager
import app.consent.isAllowed
import app.filters2.ItemNumbersResult
import app.filters2.ItemRedirect
import app.models.APIConfig
import app.network3.NetworkClient
import app.network4.HttpMethod
import app.network4.HttpStatusRanges
import app.network4.NetworkRequest
import app.search.url.SegmentedRankingService
import app.url.AppUrlBuilder
import plp.earlysale.PlpDecorator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import logging.AppLogger
import plp.SeoHeading
import solritia.SolriTiaResult
import search.plp.PLPRequest
import search.plp.PlpRequestProcessor

internal class PlpRepository(
    private val httpClient: NetworkClient,
    private val apiConfig: APIConfig,
    private val requestFactory: PlpRequestProcessor,
    private val searchApi: SegmentedRankingService,
    private val featureFlags: FeatureFlags,
    private val responseExecutor: PlpDecorator,
    consentManager: ConsentManager
): PlpRepositoryContract {

    /**
     * Read once at construction, so a later change in consent is not seen by this instance.
     */
    private val segmentedRankingEnabled: Boolean =
        consentManager.isAllowed(ConsentBucket.AppPersonalisation)

    /**
     * Matched case-insensitively as prefixes in resolveRedirect; a match starts a fresh
     * getItemNumbers call for the redirect target.
     */
    private val shopPrefixes = listOf(
        "/shop/",
        "/brands/",
        "/promotions/"
    )
    /**
     * A prefix match fails with CatApiErrorOne after "/sofa" is removed from the URL, e.g.
     * "/sofasale/x" becomes "sale/x".
     */
    private val sofaPrefixes = listOf(
        "/sofaclearance/",
        "/sofasale/"
    )
    /**
     * Checked with endsWith rather than startsWith, so "/a/seasons" matches but "/seasons/a" does
     * not.
     */
    private val seasonPrefixes = listOf(
        "/seasons"
    )

    override suspend fun getSolriTia(
        productIds: List<String>,
        useEdgeAggregator: Boolean
    ): Result<SolriTiaResult> {
        // Exactly 12 ids pass. A larger list throws straight to the caller instead of returning a
        // failed Result.
        if (productIds.size > 12) {
            throw IllegalStateException("Items count cannot exceed 12")
        }
        AppLogger.setTag("PLPRepo")
        AppLogger.log("getSolriTia: ${productIds.size} items")

        // Both branches add the same four query parameters and differ only in base path; the
        // non-aggregator branch picks its path again by feature flag.
        val url = if (!useEdgeAggregator) {
            buildProductSummaryRequest().apply {
                addQueryParameter("realm", apiConfig.realm)
                addQueryParameter("territory", apiConfig.countryCodeAlpha2)
                addQueryParameter("language", apiConfig.languageCodeAlpha2)
                // Ids are comma-joined, so ["a","b"] gives "a,b" and an empty list gives an empty
                // value.
                addQueryParameter("productIds", productIds.joinToString(separator = ",") { it })
            }
        } else {
            AppUrlBuilder().apply {
                addPathSegments("edge-aggregator", "item-summary", "v1", "index.json")
                addQueryParameter("realm", apiConfig.realm)
                addQueryParameter("territory", apiConfig.countryCodeAlpha2)
                addQueryParameter("language", apiConfig.languageCodeAlpha2)
                addQueryParameter("productIds", productIds.joinToString(separator = ",") { it })
            }
        }

        // The decorator runs before sending, and mapCatching turns a decode exception or either
        // thrown IllegalArgumentException into a failed Result; a failed send passes through
        // unchanged.
        return responseExecutor.decorate(NetworkRequest.create(HttpMethod.GET, url.build()))
            .let{ httpClient.send(it) }
            .mapCatching { response ->
                if (response.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                    Json(builderAction = PlpSummariesJsonConfig).decodeFromString(
                        deserializer = SolriTiaResult.serializer(),
                        string = response.responseBody
                            ?: throw IllegalArgumentException("Data is null, cannot decode")
                    )
                } else {
                    throw IllegalArgumentException("Status code is not in the 2xx range")
                }
            }
    }

    /**
     * Only one leading slash is dropped, so "/a/b" becomes the final segment "a/b".
     */
    override suspend fun getSeoHeading(path: String): Result<String> {
        val url = AppUrlBuilder().apply {
            addPathSegments(
                "seo-metadata",
                apiConfig.realm,
                apiConfig.countryCodeAlpha2,
                apiConfig.languageCodeAlpha2,
                "v1",
                "seo-headings",
                path.removePrefix("/")
            )
        }.build()

        // Sent as built, with neither the decorator nor segmented-ranking decoration that the
        // other requests get.
        return NetworkRequest.create(HttpMethod.GET, url)
            .let{ httpClient.send(it) }
            .mapCatching { response ->
                if (response.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                    Json(builderAction = SeoHeadingJsonConfig).decodeFromString(
                        deserializer = SeoHeading.serializer(),
                        string = response.responseBody
                            ?: throw IllegalArgumentException("Data is null, cannot decode")
                    ).seoHeading
                } else {
                    throw IllegalArgumentException("Status code is not in the 2xx range")
                }
            }
    }

    override suspend fun getItemsPage(url: String): Result<ItemNumbersResult> {
        AppLogger.setTag("PLPRepo")
        AppLogger.debug("getItemsPage called with direct URL. Consider using PLPRequest with updated Paging for consistency.")
        val uri = Uri.parse(url)
        val baseUrl = StringBuilder().run {
            uri.scheme?.let { append(it).append("://") }
            uri.host?.let { append(it) }
            toString()
        }
        // Rebase the given URL onto the search API and keep only its path segments
        val temp = url.replace(
            oldValue = baseUrl,
            newValue = "https://api.shop.example/api/search"
        ).replace("https://api.shop.example/api/", "")
        // Continuing the example, the rebased text is "search/search/a?q=1", so the segments are
        // "search", "search" and "a?q=1", and the query stays inside the last segment.
        val pathSegments = temp.split("/")

        val urlBuilder = AppUrlBuilder()
        urlBuilder.addSegments(*pathSegments.toTypedArray(), alreadyEncoded = false)

        val preProcessedRequest = NetworkRequest.create(HttpMethod.GET, urlBuilder.build())
        // Both consent and the flag are needed; the flag defaults to false when unset.
        val finalRequest = if(segmentedRankingEnabled && featureFlags.getBoolean("app.segmentedranking.is-enabled", false)) {
            searchApi.decorateNetworkRequest(preProcessedRequest)
        } else {
            preProcessedRequest
        }

        // The decorator wraps the request after any ranking decoration, so it sees the final
        // request.
        val processedRequest = responseExecutor.decorate(finalRequest)

        return httpClient.send(processedRequest)
            .mapCatching { response ->
                if (response.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                    Json(builderAction = PlpItemsJsonConfig).decodeFromString(
                        deserializer = ItemNumbersResult.serializer(),
                        string = response.responseBody
                            ?: throw IllegalArgumentException("Data is null, cannot decode")
                    )
                } else {
                    throw IllegalArgumentException("Status code is not in the 2xx range")
                }
            }
    }

    override suspend fun getItemNumbers(
        itemRequest: PLPRequest,
        url: String
    ): Result<ItemNumbersResult> {
        // Runs on the IO dispatcher. A failure from the processor passes through; a redirect
        // failure is rethrown by getOrThrow and caught again by mapCatching, so it also ends as a
        // failed Result.
        return withContext(Dispatchers.IO) {
                requestFactory.process(itemRequest)
                    .mapCatching { result ->
                        when (result) {
                            is ItemsProduct -> result.data
                            is ItemRedirect.Value -> resolveRedirect(Result.success(result), itemRequest).getOrThrow()
                        }
                    }
            }
    }

    // Follows shop redirects with a new request; other redirects fail with their target URL
    private suspend fun resolveRedirect(
        redirect: Result<ItemRedirect.Value>,
        request: PLPRequest
    ): Result<ItemNumbersResult> {
        // The Result passed in here is always a success, so this does not throw.
        val url = redirect.getOrThrow().url

        shopPrefixes.forEach { prefix ->
            if (url.startsWith(prefix, true)) {
                // The new request keeps the caller's paging, and its result may itself redirect,
                // which chains another resolveRedirect call.
                return getItemNumbers(
                    itemRequest = PLPRequest.create(url, paging = request.paging),
                    url = url
                )
            }
        }

        sofaPrefixes.forEach { prefix ->
            if (url.startsWith(prefix, true)) {
                url.replace("/sofa", "").let {
                    return Result.failure(
                        CatApiErrorOne(it)
                    )
                }
            }
        }

        seasonPrefixes.forEach { prefix ->
            if (url.endsWith(prefix, true)) {
                return Result.failure(
                    CatApiErrorTwo(url)
                )
            }
        }

        // Any URL that matches none of the three prefix lists ends here.
        return Result.failure(
            CatApiErrorThree(url)
        )
    }

    @VisibleForTesting
    suspend fun buildProductSummaryRequest(): AppUrlBuilder {
        val productURLBuilder: AppUrlBuilder
        if (featureFlags.getBoolean("app.productsummaryedgeaggregator.is-enabled", false)) {
            productURLBuilder = AppUrlBuilder()
            productURLBuilder.addPathSegments(
                "edge-aggregator", "product-summary", "v1", "index.json"
            )
        } else {
            productURLBuilder = AppUrlBuilder()
            // This path ends in "v1/" rather than a file name, unlike the aggregator path above.
            productURLBuilder.addPathSegments(
                "host-ui", "edge-aggregator", "product-summary", "v1/"
            )
        }
        return productURLBuilder
    }
}

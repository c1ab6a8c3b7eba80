/*
 * Builds GET NetworkRequests for recommendation endpoints: each public method assembles a list of
 * path segments and a query map, and sendRequest feeds both in order into an AppUrlBuilder before
 * wrapping the URL in a request. The instance methods hit the multi-items and single-item routes
 * and accept extra query entries. The companion builders take a client explicitly, hit the routes
 * under default, and reach that client's private sendRequest and config. Query maps come from
 * buildMap, so parameters keep insertion order and a later entry replaces an earlier one with the
 * same key.
 */
package recommendations

import app.jalvivo.InhouseSourceConfig
import app.network4.HttpMethod
import app.network4.NetworkRequest
import app.url.AppUrlBuilder

/**
 * Every path starts with jalvivo/realm/country/language/v1/recommendations from config, and
 * every request is a GET to config.host.
 */
class RecommendationsClient(private val config: InhouseSourceConfig) {
    /**
     * The hash is the final path segment. Segments are put after pageType, items and
     * containerVersion, so a segment key such as items overrides the value passed for it.
     */
    fun multiItems(
        itemNumbersHash: String,
        pageType: String?,
        items: String,
        containerVersion: Int?,
        segments: Map<String, String>,
    ): NetworkRequest {
        return sendRequest(
            path =
                listOf(
                    "jalvivo",
                    config.realm,
                    config.countryCodeAlpha2,
                    config.languageCodeAlpha2,
                    "v1",
                    "recommendations",
                    "multi-items",
                    itemNumbersHash,
                ),
            params = buildParams(pageType, items, containerVersion, segments),
        )
    }


    fun singleItem(
        itemNumber: String?,
        pageType: String?,
        containerVersion: Int?,
        queryParams: Map<String, String>,
    ): NetworkRequest {
        // containerVersion is added only when non-null, and queryParams are put after it, so a
        // caller entry named containerVersion wins.
        val params =
            buildMap<String, String?> {
                containerVersion?.let { put("containerVersion", it.toString()) }
                putAll(queryParams)
            }
        // itemNumber and then pageType close the path, passed through as given even when null.
        return sendRequest(
            path =
                listOf(
                    "jalvivo",
                    config.realm,
                    config.countryCodeAlpha2,
                    config.languageCodeAlpha2,
                    "v1",
                    "recommendations",
                    "single-item",
                    itemNumber,
                    pageType,
                ),
            params = params,
        )
    }

    /**
     * Segments and parameters are added in list and map order, so the path and query read exactly
     * as the caller built them.
     */
    private fun sendRequest(
        path: List<String?>,
        params: Map<String, String?>,
    ): NetworkRequest {
        val url =
            AppUrlBuilder()
                .apply {
                    path.forEach { segment -> addPathSegments(segment) }
                    params.forEach { (key, value) -> addQueryParameter(key, value) }
                }.build()
        return NetworkRequest.create(HttpMethod.GET, url, config.host)
    }

    companion object {
        /**
         * Example: pageType "pdp", items "3", containerVersion 2 and segments {seg=a} give
         * pageType, items, containerVersion, seg in that order. A null containerVersion drops that
         * key, but a null pageType stays as a key with a null value.
         */
        private fun buildParams(
            pageType: String?,
            items: String,
            containerVersion: Int?,
            segments: Map<String, String>,
        ): Map<String, String?> =
            buildMap<String, String?> {
                put("pageType", pageType)
                put("items", items)
                containerVersion?.let { put("containerVersion", it.toString()) }
                putAll(segments)
            }

        /**
         * Unlike multiItems, this uses the multiple-items route under default and sends no
         * containerVersion or segments.
         */
        fun buildMultiItemsRequest(
            client: RecommendationsClient,
            itemNumbersHash: String,
            pageType: String?,
            items: String,
        ): NetworkRequest =
            client.sendRequest(
                path =
                    listOf(
                        "jalvivo",
                        client.config.realm,
                        client.config.countryCodeAlpha2,
                        client.config.languageCodeAlpha2,
                        "v1",
                        "recommendations",
                        "default",
                        "multiple-items",
                        itemNumbersHash,
                    ),
                params = buildParams(pageType, items, null, emptyMap()),
            )

        /**
         * Mirrors singleItem under the default route but with no query parameters at all.
         */
        fun buildSingleItemRequest(
            client: RecommendationsClient,
            itemNumber: String?,
            pageType: String?,
        ): NetworkRequest =
            client.sendRequest(
                path =
                    listOf(
                        "jalvivo",
                        client.config.realm,
                        client.config.countryCodeAlpha2,
                        client.config.languageCodeAlpha2,
                        "v1",
                        "recommendations",
                        "default",
                        "single-item",
                        itemNumber,
                        pageType,
                    ),
                params =
                    buildMap<String, String?> {
                        putAll(emptyMap())
                    },
            )
    }
}

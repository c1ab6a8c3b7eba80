/*
 * Builds Network clients that share one user agent, persona, language, JSON instance, debugger and
 * headers. Each client differs only in the base URL chosen from its API type and in the redirect
 * and retry settings passed per call.
 */
package app.network3

import app.network4.ApiType
import app.debug.KtorNetworkDebugger
import app.debug.NetworkDebugger
import kotlinx.serialization.json.Json

class NetworkBuilder(
    private val userAgent: String,
    private val baseURLs: BaseUrls,
    private val persona: String,
    private val languageCode: String,
    private val defaultHeaders: Map<String, String>? = null,
    private val json: Json,
    private val ktorNetworkDebugger: NetworkDebugger = KtorNetworkDebugger(),
    private val accessHeader: Pair<String, String>?
) {
    fun createNetwork(
        apiType: ApiType,
        preventRedirection: Boolean = false,
        retryStrategy: RetryStrategy = RetryStrategy.DEFAULT
    ): Network {
        // Each ApiType maps to one BaseUrls entry, and this when has no else branch, so adding an
        // ApiType value requires adding a branch here.
        val baseUrl = when (apiType) {
            ApiType.ModernAPI -> baseURLs.modern
            ApiType.ClassicAPI -> baseURLs.classic
            ApiType.SearchSuggestions -> baseURLs.searchSuggestions
            ApiType.ModernCI -> baseURLs.modernCI
            ApiType.SizingGuideAPI -> baseURLs.sizingGuide
            ApiType.CountryDataCDN -> baseURLs.countryDataCDN
            ApiType.RoutesDataCDN -> baseURLs.routesDataCDN
            ApiType.WelraZo -> baseURLs.welraZo
            ApiType.WelraZoAdmin -> baseURLs.welraZoAdmin
            ApiType.CmsAPI -> baseURLs.cms
            ApiType.ZendeskAPI -> baseURLs.zendesk
            // Custom shares the classic API's host.
            ApiType.Website -> baseURLs.website
            ApiType.WebBaseUrl -> baseURLs.webBaseUrl
            ApiType.Custom -> baseURLs.classic
        }
        // The config's accessHeader is always null, while the builder's accessHeader is passed to
        // Network as defaultHeader. Null defaultHeaders become an empty map, and the cache is
        // never ignored.
        return Network(
            userAgent = userAgent,
            config = NetworkConfig(
                baseUrl,
                ignoreCache = false,
                preventRedirection = preventRedirection,
                persona = persona,
                languageCode = languageCode,
                accessHeader = null,
                retryStrategy = retryStrategy
            ),
            json = json,
            networkDebugger = ktorNetworkDebugger,
            headers = defaultHeaders.orEmpty(),
            defaultHeader = accessHeader
        )
    }
}

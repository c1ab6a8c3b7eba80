package app.network3

import app.network4.ApiType
import app.debug.KtorNetworkDebugger
import app.debug.NetworkDebugger
import app.url.AppUrl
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
    /**
     * Builds a Network whose base URL depends on apiType.
     */
    fun createNetwork(
        apiType: ApiType,
        preventRedirection: Boolean = false,
        retryStrategy: RetryStrategy = RetryStrategy.DEFAULT
    ): Network {
        val baseUrl = when (apiType) {
            ApiType.ModernAPI -> baseURLs.modern
            ApiType.ClassicAPI -> baseURLs.classic
            ApiType.SearchSuggestions -> baseURLs.searchSuggestions
            ApiType.ModernCI -> baseURLs.modernCi
            ApiType.SizingGuideAPI -> baseURLs.sizingGuide
            // The two CDN types use fixed hosts instead of baseURLs.
            ApiType.CountryDataCDN -> AppUrl("https://cdn2.shop.example/apps/countryData/android/")
            ApiType.RoutesDataCDN -> AppUrl("https://cdn2.shop.example/apps/environments/")
            ApiType.WelraZo -> baseURLs.welraZo
            ApiType.WelraZoAdmin -> baseURLs.welraZoAdmin
            ApiType.CmsAPI -> baseURLs.cms
            ApiType.ZendeskAPI -> baseURLs.zendesk
            // Website and Custom use the type's override URL and fall back to a fixed default when
            // it is null.
            ApiType.Website -> apiType.overrideUrl() ?: AppUrl("https://shop.example/")
            ApiType.WebBaseUrl -> baseURLs.webBase
            ApiType.Custom -> apiType.overrideUrl() ?: AppUrl("https://api.shop.example/")
        }
        // The config's accessHeader is always null here and ignoreCache is always false; the
        // builder's own accessHeader is passed to Network as a separate argument.
        return Network(
            userAgent = userAgent,
            networkConfig = NetworkConfig(
                baseUrl,
                ignoreCache = false,
                preventRedirection = preventRedirection,
                persona = persona,
                languageCode = languageCode,
                accessHeader = null,
                retryStrategy = retryStrategy
            ),
            json,
            ktorNetworkDebugger,
            defaultHeaders,
            accessHeader
        )
    }
}

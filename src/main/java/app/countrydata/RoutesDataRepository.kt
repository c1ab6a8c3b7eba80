/*
 * Resolves the base URLs the app's network layer calls, using a list of environment route groups
 * that is loaded once and then kept in memory. Route groups come from a server request first. If
 * that yields nothing, they come from a shared-preferences cache, but only while the
 * CoreAppFunctionality consent bucket is allowed. The bundled routes.json asset is the last
 * source, and the result is written back to the cache under the same consent check. Every lookup
 * by API type or group title goes through loadRoutes, so the first lookup triggers loading, and
 * buildRouteConfig merges those routes with country, language and per-API overrides into an
 * APIConfig.
 */
package app.countrydata

import android.app.Application
import app.consent.ConsentBucket
import consent.DeviceInfo as ConsentManager
import consent.isAllowed
import app.models.APIConfig
import app.models.APIRoute
import app.models.CardType
import app.models.Country
import app.models.EnvironmentRoute
import app.models.Language
import app.network3.BaseUrls
import app.network3.NetworkClient
import app.network4.ApiType
import app.network4.HttpMethod
import app.network4.HttpStatusRanges
import app.network4.NetworkRequest
import app.prefs.SharedPrefsStore
import app.url.AppUrl
import app.url.AppUrlBuilder
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class RoutesDataRepository(
    private val application: Application,
    private val environment: NetworkClient,
    cardType: CardType,
    private val featureToggles: ConsentManager,
) {
    /**
     * Preferences store named "routes" that serializes the whole list of route groups; loadRoutes
     * reads and writes it under the key "routes" and clears it when consent is withheld.
     */
    private val routesCache = SharedPrefsStore(
        context = application,
        name = "routes",
        serializer = ListSerializer(EnvironmentRoute.serializer())
    )
    /**
     * An empty list means nothing is loaded yet; once loadRoutes assigns a non-empty list, this
     * instance never fetches again.
     */
    private var routes: List<EnvironmentRoute> = emptyList()

    /**
     * Takes the first endpoint in the type's group whose title matches exactly, such as "Live"; a
     * missing group or title, a null value, or a value AppUrl rejects with an exception all give
     * null.
     */
    private suspend fun getRouteUrl(
        type: ApiType,
        title: String,
    ): AppUrl? =
        getRouteEndpoints(type)
            .firstOrNull { route -> route.title == title }
            ?.value
            ?.let { runCatching { AppUrl(it) }.getOrNull() }

    /**
     * Compares each group's key with the title; when no group matches, a default-constructed
     * EnvironmentRoute is returned instead of null.
     */
    suspend fun findRoutesGroup(title: String): EnvironmentRoute =
        loadRoutes().firstOrNull { group ->
            group.key == title
        } ?: EnvironmentRoute()

    /**
     * Only the first group whose key equals the type's routeKey counts; an absent group or null
     * apiRoutes gives an empty list.
     */
    private suspend fun getRouteEndpoints(type: ApiType): List<APIRoute> =
        loadRoutes().firstOrNull { it.key == type.routeKey }?.apiRoutes.orEmpty()

    /** The "Live" route of an API type, or null. */
    suspend fun getApiUrl(apiType: ApiType): AppUrl? = getRouteUrl(apiType, "Live")

    /**
     * Country, language and card type fill the identity fields, with the card type's toString used
     * as realm; the URLs come from buildBaseAPIUrls with the country's baseURL as the web base.
     */
    suspend fun buildRouteConfig(
        country: Country,
        language: Language,
        cardType: CardType,
        apiRouteOverrides: Map<ApiType, AppUrl>,
        enableNewTaxonomyMappingOverride: Boolean,
    ): APIConfig =
        APIConfig(
            realm = cardType.toString(),
            channelCode = country.channelCode,
            languageTag = language.languageTag,
            languageCodeAlpha2 = language.languageCodeAlpha2,
            countryCodeAlpha2 = country.countryCodeAlpha2,
            isNewTaxonomy = enableNewTaxonomyMappingOverride,
            baseUrls = buildBaseAPIUrls(
                country = country,
                language = language,
                apiRouteOverrides = apiRouteOverrides,
                webBaseUrl = AppUrl(country.baseURL),
            ).run {
                // Each BaseUrls field is passed through getRouteOrDefault with the resolved map,
                // including types such as ModernCI and SearchSuggestions that buildBaseAPIUrls
                // never puts in the map.
                BaseUrls(
                    modernCI = getRouteOrDefault(this, ApiType.ModernCI),
                    modern = getRouteOrDefault(this, ApiType.ModernAPI),
                    classic = getRouteOrDefault(this, ApiType.ClassicAPI),
                    searchSuggestions = getRouteOrDefault(this, ApiType.SearchSuggestions),
                    sizingGuide = getRouteOrDefault(this, ApiType.SizingGuideAPI),
                    welraZo = getRouteOrDefault(this, ApiType.WelraZo),
                    welraZoAdmin = getRouteOrDefault(this, ApiType.WelraZoAdmin),
                    countryDataCDN = getRouteOrDefault(this, ApiType.CountryDataCDN),
                    routesDataCDN = getRouteOrDefault(this, ApiType.RoutesDataCDN),
                    zendesk = getRouteOrDefault(this, ApiType.ZendeskAPI),
                    cms = getRouteOrDefault(this, ApiType.CmsAPI),
                    webBaseUrl = getRouteOrDefault(this, ApiType.WebBaseUrl),
                    website = getRouteOrDefault(this, ApiType.Website),
                )
            }
        )

    suspend fun buildBaseAPIUrls(
        country: Country,
        language: Language,
        apiRouteOverrides: Map<ApiType, AppUrl>,
        webBaseUrl: AppUrl?,
    ): Map<ApiType, AppUrl> {
        // Insertion order follows ApiType.entries; each type is visited once, so putIfAbsent here
        // never meets an existing key.
        val resolvedUrls = linkedMapOf<ApiType, AppUrl>()

        for (api in ApiType.entries) {
            when (api) {
                ApiType.ClassicAPI -> {
                    // ClassicAPI takes the webBaseUrl argument; when that is null the type is left
                    // out of the map.
                    webBaseUrl?.let { resolvedUrls.putIfAbsent(api, it) }
                }

                ApiType.ModernAPI -> {
                    getRouteUrl(api, "Live")?.let {
                        resolvedUrls.putIfAbsent(api, it)
                    }
                }

                // ModernCI, SearchSuggestions and Custom get no entry, and because overrides are
                // applied with replace below, an override for any of them is dropped too.
                ApiType.ModernCI -> Unit

                ApiType.SearchSuggestions -> Unit

                ApiType.SizingGuideAPI -> {
                    getRouteUrl(api, "Live")?.let {
                        resolvedUrls.putIfAbsent(api, it)
                    }
                }

                ApiType.WelraZo -> {
                    getRouteUrl(api, "Live")?.let {
                        resolvedUrls.putIfAbsent(api, it)
                    }
                }

                ApiType.WelraZoAdmin -> {
                    getRouteUrl(api, "Live")?.let {
                        resolvedUrls.putIfAbsent(api, it)
                    }
                }

                ApiType.CountryDataCDN -> {
                    // Fixed CDN address, the same for every country and language.
                    resolvedUrls.putIfAbsent(
                        api,
                        AppUrl("https://cdn.shop.example/apps/countryData/"),
                    )
                }

                ApiType.RoutesDataCDN -> {
                    resolvedUrls.putIfAbsent(
                        api,
                        AppUrl("https://cdn.shop.example/apps/environments/"),
                    )
                }

                ApiType.ZendeskAPI -> {
                    // With an override, the language and country codes are appended to it, so a
                    // prefix P with "en" and "GB" becomes P followed by "en-GB"; without one, the
                    // language's zendeskURL is used.
                    val zendeskUrl = apiRouteOverrides[api]?.let {
                        AppUrl("$it${language.languageCodeAlpha2}-${country.countryCodeAlpha2}")
                    } ?: AppUrl(language.zendeskURL ?: "")

                    resolvedUrls.putIfAbsent(api, zendeskUrl)
                }

                ApiType.CmsAPI -> {
                    // An override wins; otherwise "/nxtcms" is appended to the language's
                    // cmsBaseURL, so a base ending in "/cms" becomes "/cms/nxtcms".
                    val cmsUrl = apiRouteOverrides[api]
                        ?: AppUrl("${language.cmsBaseURL}/nxtcms")
                    resolvedUrls.putIfAbsent(api, cmsUrl)
                }

                ApiType.Website -> {
                    // Website always comes from the BaseUrls defaults, never from routes or
                    // language.
                    BaseUrls.DEFAULT.website.let {
                        resolvedUrls.putIfAbsent(api, it)
                    }
                }

                ApiType.WebBaseUrl -> {
                    // A non-empty cmsBaseURL on the language takes priority over the WebBaseUrl
                    // group's Live route.
                    val resolvedWebBaseUrl = when {
                        language.cmsBaseURL.isNotEmpty() -> AppUrl(language.cmsBaseURL)
                        else -> getRouteUrl(api, "Live")
                    }

                    resolvedWebBaseUrl?.let {
                        resolvedUrls.putIfAbsent(api, it)
                    }
                }

                ApiType.Custom -> Unit
            }
        }

        // Overrides only replace routes that were already resolved.
        apiRouteOverrides.forEach { (api, overrideUrl) ->
            resolvedUrls.replace(api, overrideUrl)
        }

        // Holds only the types that resolved, with any overrides for those types applied.
        return resolvedUrls
    }

    // Routes come from the server, then the local cache, then the bundled asset.
    private suspend fun loadRoutes(): List<EnvironmentRoute> {
        // The server is tried only while nothing is loaded; a failed fetch yields an empty list
        // and falls through to the cache.
        if (routes.isEmpty()) {
            routes = fetchRoutesFromServer()
        }
        if (routes.isEmpty()) {
            routes = when {
                // With consent, the cached list is read, or an empty list when none is stored;
                // without consent, the cache is cleared and this step contributes nothing.
                featureToggles.isAllowed(ConsentBucket.CoreAppFunctionality) -> routesCache.get("routes") ?: emptyList()
                else -> routesCache.clear().let { emptyList() }
            }
        }

        // A missing asset or malformed JSON is caught by runCatching and leaves the list empty, so
        // the next call starts again with the server.
        if (routes.isEmpty()) {
            routes = runCatching {
                application.assets.open("routes.json").bufferedReader().use { reader ->
                    val jsonString = reader.readText()
                    // Unknown keys are ignored so extra fields in the asset do not fail decoding.
                    val json = Json { ignoreUnknownKeys = true }
                    json.decodeFromString<List<EnvironmentRoute>>(jsonString)
                }
            }.getOrElse { emptyList() }
        }
        // When core app functionality is allowed, whatever was resolved, even an empty list, is
        // written back under the same key that is read above.
        if (featureToggles.isAllowed(ConsentBucket.CoreAppFunctionality)) {
            routesCache.put(routes, "routes")
        }
        return routes
    }

    /**
     * Every failure path ends in an empty list rather than an exception: a failed send, a status
     * outside the success range, a null body, or a decoding error.
     */
    private suspend fun fetchRoutesFromServer(): List<EnvironmentRoute> {
        val urlBuilder = AppUrlBuilder()
        urlBuilder.addPathSegments("routes.json")
        // The request is built from an AppUrlBuilder holding only the path segment routes.json.
        val request = NetworkRequest.create(HttpMethod.GET, urlBuilder.build())

        return environment.send(request).mapCatching { response ->
            val successRange = HttpStatusRanges.SUCCESS_RANGE

            val json = Json {
                ignoreUnknownKeys = true
                // With explicitNulls off, nullable fields absent from the JSON decode as null
                // instead of failing.
                explicitNulls = false
            }

            val decoded: Result<List<EnvironmentRoute>> = if (response.statusCode in successRange) {
                val body = response.responseBody
                if (body != null) {
                    try {
                        Result.success(json.decodeFromString<List<EnvironmentRoute>>(body))
                    } catch (e: SerializationException) {
                        Result.failure(e)
                    }
                } else {
                    Result.failure(IllegalArgumentException("Data is null, cannot decode"))
                }
            } else {
                Result.failure(IllegalArgumentException("Status code is not in the 2xx range"))
            }
            // A failed inner Result from the status and body checks becomes an empty list; the
            // outer getOrNull does the same for send failures or anything thrown inside
            // mapCatching.
            decoded.getOrNull() ?: emptyList()
        }.getOrNull() ?: emptyList()
    }
}

/*
 * Collects the base addresses that the app's networking uses, one field per backend, content
 * source or site, each wrapped in AppUrl. The companion's DEFAULT preset fills every field the
 * same way, so callers can use it whole or derive variants from it. baseUrl is not stored: it is
 * computed from website on every read, so it always matches whatever website holds.
 */
package app.network3

import app.url.AppUrl
import app.url.UrlScheme
import io.ktor.http.URLBuilder

/**
 * As a data class it compares by value, and copy can replace one address while keeping the other
 * twelve.
 */
data class BaseUrls(
    val modernCI: AppUrl,
    val modern: AppUrl,
    val classic: AppUrl,
    val searchSuggestions: AppUrl,
    val sizingGuide: AppUrl,
    val welraZo: AppUrl,
    val welraZoAdmin: AppUrl,
    val countryDataCDN: AppUrl,
    val routesDataCDN: AppUrl,
    val zendesk: AppUrl,
    val cms: AppUrl,
    val webBaseUrl: AppUrl,
    val website: AppUrl,
) {
    /** The website's base URL as text, ending in a slash, that share and style URLs build on. */
    val baseUrl: String get() = website.url.toString()

    companion object {
        // Every entry follows one recipe: a Ktor URLBuilder with the HTTPS scheme and the given
        // host text, rendered by buildString and passed to AppUrl. As a companion val, the preset
        // is built once, when the companion is first used.
        val DEFAULT = BaseUrls(
            modernCI = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "")
                .buildString()
                .let { url -> AppUrl(url) },
            modern = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "")
                .buildString()
                .let { url -> AppUrl(url) },
            classic = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "api.shop.example/api/")
                .buildString()
                .let { url -> AppUrl(url) },
            searchSuggestions = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "")
                .buildString()
                .let { url -> AppUrl(url) },
            sizingGuide = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "")
                .buildString()
                .let { url -> AppUrl(url) },
            welraZo = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "")
                .buildString()
                .let { url -> AppUrl(url) },
            welraZoAdmin = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "")
                .buildString()
                .let { url -> AppUrl(url) },
            countryDataCDN = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "cdn2.shop.example/apps/countryData")
                .buildString()
                .let { url -> AppUrl(url) },
            routesDataCDN = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "cdn2.shop.example/apps/environments")
                .buildString()
                .let { url -> AppUrl(url) },
            zendesk = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "zendesk.com/en")
                .buildString()
                .let { url -> AppUrl(url) },
            cms = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "static.shop.example")
                .buildString()
                .let { url -> AppUrl(url) },
            webBaseUrl = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "")
                .buildString()
                .let { url -> AppUrl(url) },
            website = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "shop.example")
                .buildString()
                .let { url -> AppUrl(url) },
        )
    }
}

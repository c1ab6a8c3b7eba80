package app.network3

import app.url.AppUrl
import app.url.UrlScheme
import io.ktor.http.URLBuilder

/**
 * One base URL per backend; equality and copy come from the data class.
 */
data class BaseURLs(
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
    companion object {
        /**
         * DEFAULT is built once, when the companion is first used. Several entries pass an empty
         * host and carry no usable host. Others put path segments into the host argument, such as
         * "api.shop.example/api/", and rely on the built string keeping them.
         */
        val DEFAULT = BaseURLs(
            modernCI = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "")
                .buildString()
                .let { url -> AppUrl(raw = url) },
            modern = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "")
                .buildString()
                .let { url -> AppUrl(raw = url) },
            classic = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "api.shop.example/api/")
                .buildString()
                .let { url -> AppUrl(raw = url) },
            searchSuggestions = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "")
                .buildString()
                .let { url -> AppUrl(raw = url) },
            sizingGuide = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "")
                .buildString()
                .let { url -> AppUrl(raw = url) },
            welraZo = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "")
                .buildString()
                .let { url -> AppUrl(raw = url) },
            welraZoAdmin = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "")
                .buildString()
                .let { url -> AppUrl(raw = url) },
            countryDataCDN = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "cdn2.shop.example/apps/countryData")
                .buildString()
                .let { url -> AppUrl(raw = url) },
            routesDataCDN = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "cdn2.shop.example/apps/environments")
                .buildString()
                .let { url -> AppUrl(raw = url) },
            zendesk = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "zendesk.com/en")
                .buildString()
                .let { url -> AppUrl(raw = url) },
            cms = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "static.shop.example")
                .buildString()
                .let { url -> AppUrl(raw = url) },
            webBaseUrl = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "")
                .buildString()
                .let { url -> AppUrl(raw = url) },
            website = URLBuilder(protocol = UrlScheme.HTTPS.protocol, host = "shop.example")
                .buildString()
                .let { url -> AppUrl(raw = url) },
        )
    }
}

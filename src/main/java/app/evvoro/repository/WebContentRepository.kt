/*
 * Fetches a content page for a path and parses its HTML into a WebContentPage, running on the IO
 * dispatcher. The CMS config decides whether the path is webview content. That one flag picks the
 * URL form, the network client, and the endpoint and request URL passed to the parser. Any failure
 * while reading or parsing the response becomes a failed Result and is logged with the URL and the
 * path.
 */
package app.evvoro.repository

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParamKey
import android.net.Uri
import app.cms.mapper.HtmlPageParser
import app.config.CmsContentConfig
import content.model.WebContentPage
import app.models.APIConfig
import app.network3.NetworkClient
import app.network4.HttpMethod
import app.network4.NetworkRequest
import app.provider.ValueProvider
import app.url.AppUrlBuilder
import contenturl.ContentUrlResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class WebContentRepository(
    private val webClient: HtmlPageParser,
    private val serviceClient: NetworkClient,
    private val webviewClient: NetworkClient,
    private val apiConfig: APIConfig,
    private val configProvider: ValueProvider,
) : ContentLinkFetcher {
    override suspend fun fetchLink(path: String): Result<WebContentPage> =
        withContext(Dispatchers.IO) {
            // If the provider's value is not a CmsContentConfig, including null, the defaults are
            // used.
            val cmsContentConfig = configProvider.get() as? CmsContentConfig ?: CmsContentConfig.DEFAULT
            val isWebViewContent = ContentUrlResolver.isWebViewPath(path, cmsContentConfig)
            // Only the webview branch fills this. The webview parse step reads it again, so on the
            // fragment path it stays empty and is unused.
            var pathSegment = ""
            val uri =
                if (isWebViewContent) {
                    // This one string serves three purposes: it is the request path, the
                    // requestUrl given to the parser, and the source of the parser's endpoint
                    // host.
                    pathSegment =
                        ContentUrlResolver.buildPageUrl(
                            apiConfig,
                            cmsContentConfig.traditionalContentURL,
                            path,
                            "webview",
                        )
                    AppUrlBuilder().apply {
                        addPathSegments(pathSegment)
                    }.build()
                } else {
                    // The locale segment joins language and country with a hyphen, so "en" and
                    // "GB" give "en-GB".
                    AppUrlBuilder().apply {
                        addSegments(
                            "service/fragment",
                            apiConfig.realm,
                            apiConfig.let { it.languageCodeAlpha2 + "-" + it.countryCodeAlpha2 },
                            "params;view=webview;pageId=" +
                                path +
                                ";parameter=%7B%22displayMode%22:%22mobile%22%7D%3B",
                            preserveSlashes = false,
                        )
                    }.build()
                }
            // Webview pages go through webviewClient and fragment pages through serviceClient.
            val apiClient = if (isWebViewContent) webviewClient else serviceClient
            val request =
                NetworkRequest
                    .create(
                        HttpMethod.GET,
                        uri,
                    )
            // The send result is unwrapped inside runCatching, so a failed response ends as a
            // failed Result rather than propagating.
            val response = apiClient.send(request)
            runCatching {
                // A null body throws inside runCatching, which also yields a failed Result.
                val responseBody = response.getOrThrow().responseBody!!
                if (isWebViewContent) {
                    val parsed = Uri.parse(pathSegment)
                    // A pathSegment without a scheme gets https. One without a host, such as a
                    // relative path, falls back to the fixed static endpoint.
                    val scheme = parsed.scheme ?: "https"
                    val host = parsed.host
                    webClient.parse(
                        html = responseBody,
                        cmsEndPoint = if (host == null) "https://static.cdn.example/" else "$scheme://$host/",
                        requestUrl = pathSegment,
                    )
                } else {
                    // Here requestUrl is the configured CMS base URL followed by the path and
                    // query of the built uri.
                    webClient.parse(
                        html = responseBody,
                        cmsEndPoint = "https://static.shop.example/",
                        requestUrl = apiConfig.baseUrls.cms.toString() + uri.pathAndQuery,
                    )
                }
            }.onFailure {
                // Timber applies this tag only to the next log call on the same thread, which is
                // the one just below.
                Timber.tag("WebContentRepository")
                // Only logs the event; onFailure returns the same failed Result, and nothing is
                // rethrown.
                Timber.e(
                    AnalyticsEvent.FailedStorefrontDeepLink(
                        "failed_storefront_deep_link",
                        mapOf(
                            AnalyticsParamKey.Url to uri.toString(),
                            AnalyticsParamKey.Text to path,
                        ),
                    ),
                )
            }
        }
}

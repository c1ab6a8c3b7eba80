/*
 * Resolves a URL into a route and passes it to the first route handler that accepts it, logging a
 * "canonical_url_not_supported" event when no parser or no handler fits. Every URL first goes
 * through UrlNormalizer. Parsers are then tried in list order to build a route, and handlers are
 * tried in list order to take it. For external calls it also collects UTM query values, a click-id
 * parameter name and Branch referring parameters, and sends them as one "deep_link" event through
 * the click-id tracker fetched from Koin.
 */
package app.route

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParamKey
import app.deeplink.UriResolver
import app.logging.AppLogger
import app.tracking.AnalyticsService
import app.url.UrlHandler
import app.urlroute.PlpUrlRouteHandler
import app.urlroute.UnhandledUniversalUrlRouteHandler
import app.urlroute.UrlRouteHandler
import org.koin.core.component.KoinComponent as KoinAware
import io.branch.referral.Branch
import tracking.ClickIdType
import tracking.ClickIdWrapper

class UrlManager(
    private val parsers: List<UriResolver>,
    private val handlers: List<UrlRouteHandler>,
    private val store: AnalyticsService
) : UrlRouter, KoinAware, UrlHandler {

    private val normalizer: UrlNormalizer = UrlNormalizer

    /**
     * Only asks parsers whether they match the normalized URI, without resolving a route, so this
     * check and process use different parser methods.
     */
    override fun canHandle(url: String): Boolean = normalizer
        .normalize(url)
        .let { uri ->
            parsers.any { parser ->
                parser.matches(uri)
            }
        }

    override suspend fun process(url: String, referrer: String?, external: Boolean) {
        val uri = normalizer.normalize(url)

        // The first parser whose resolve returns non-null wins, so list order sets priority and
        // later parsers are not asked.
        val route = parsers.firstNotNullOfOrNull { parser ->
            parser.resolve(uri, external)
        } ?: run {
            AppLogger.setTag("UrlManager")
            AppLogger.logEvent(
                payload = AnalyticsEvent.AnalyticsEventPayload(
                    type = "canonical_url_not_supported",
                    params = mapOf(
                        AnalyticsParamKey.Url to url,
                        AnalyticsParamKey.Item to "parser_not_found",
                        AnalyticsParamKey.Text to if (external) "external" else "internal"
                    )
                )
            )
            // Returning here also skips deep-link tracking, so an external URL with no matching
            // parser sends no "deep_link" event.
            return
        }

        // handle is itself the test, so every handler ahead of the match has already been called
        // and returned false, and handlers after it are never called.
        val routeHandler = handlers.firstOrNull {
            it.handle(route, external)
        }

        if (routeHandler == null) {
            AppLogger.setTag("UrlManager")
            AppLogger.logEvent(
                payload = AnalyticsEvent.AnalyticsEventPayload(
                    type = "canonical_url_not_supported",
                    params = mapOf(
                        AnalyticsParamKey.Url to url,
                        AnalyticsParamKey.Item to "handler_not_found",
                        AnalyticsParamKey.Text to route.toString()
                    )
                )
            )
        } else if (referrer != null && routeHandler is PlpUrlRouteHandler) {
            // The referrer's property is removed only when a PLP handler took the route; handleUrl
            // passes a null referrer, so calls through it never reach this.
            store.removeProperty(referrer)
        }

        if (external) {
            val clickIdProvider = getKoin().get<ClickIdWrapper>()
            // With no handler, the journey becomes the fallback name, which later fills
            // deep_link_fail.
            val journey = routeHandler?.getRouteName() ?: "Unhandled Homepage"
            val isUnhandledRoute = routeHandler is UnhandledUniversalUrlRouteHandler
            var deeplink = url

            val properties = Branch.getInstance().getLatestReferringParams()

            // utm_medium=<feature>
            val utmMedium: String? = if (deeplink.contains("?")) {
                deeplink.split("?")
                    .last().split("&")
                    .firstOrNull { it.startsWith("utm_medium") }
                    ?.split("=")?.last()
            } else null

            // utm_source=<channel>
            val utmSource: String? = if (deeplink.contains("?")) {
                deeplink.split("?")
                    .last().split("&")
                    .firstOrNull { it.startsWith("utm_source") }
                    ?.split("=")?.last()
            } else null

            // utm_campaign=<campaign>
            var utmCampaign: String? = if (deeplink.contains("?")) {
                deeplink.split("?")
                    .last().split("&")
                    .firstOrNull { it.startsWith("utm_campaign") }
                    ?.split("=")?.last()
            } else null

            // <clickIdType>=<clickIdValue>
            val clickIdQuery = if (deeplink.contains("?")) {
                // Keeps the first query part that starts with any ClickIdType entry name, ignoring
                // case.
                deeplink.split("?")
                    .last()
                    .split("&")
                    .firstOrNull { part ->
                        ClickIdType.entries.any { part.startsWith(it.name, ignoreCase = true) }
                    }
            } else null
            // Only the text before the first "=" is kept, so the event reports which click-id
            // parameter was present, not its value.
            val clickIdType = clickIdQuery
                ?.split("=")
                ?.firstOrNull()

            // ~referring_link=<link>
            val idReferringLink = properties.optString("~referring_link").takeIf { it.isNotBlank() }

            // ~campaign=<campaign>
            val campaign = properties.optString("~campaign")
            // A non-blank Branch "~campaign" replaces any utm_campaign taken from the query.
            if (campaign.isNotBlank()) {
                utmCampaign = campaign
            }

            // A Branch referring link marks the event "Push_Notification" and becomes the reported
            // URL in place of the opened one.
            val deepLinkType = if (idReferringLink != null) "Push_Notification" else "universal"

            if (idReferringLink != null) {
                deeplink = idReferringLink
            }

            // deep_link_fail carries the reported URL only when the journey equals the fallback
            // name, compared case-insensitively.
            val deepLinkFail = if (journey.lowercase() ==
                "Unhandled Homepage".lowercase()
            ) deeplink else null

            // ~feature=<feature>
            val idFeature = properties.optString("~feature").takeIf { it.isNotBlank() }
            // ~channel=<channel>
            val idChannel = properties.optString("~channel").takeIf { it.isNotBlank() }

            // Branch "~feature" and "~channel" take precedence over utm_medium and utm_source;
            // missing values stay null in the map.
            val deeplinkMap = mapOf<String, Any?>(
                "deep_link_campaign" to utmCampaign,
                "deep_link_browser_mode" to isUnhandledRoute,
                "deep_link_type" to deepLinkType,
                "deep_link_url" to deeplink,
                "deep_link_journey" to journey,
                "deep_link_fail" to deepLinkFail,
                "deep_link_feature" to (idFeature ?: utmMedium),
                "deep_link_channel" to (idChannel ?: utmSource),
                "deep_link_click_identifier" to clickIdType
            )

            clickIdProvider.clickId.trackEvent("deep_link", deeplinkMap)
        }
    }

    /**
     * The Branch flag becomes external, so Branch links get deep-link tracking.
     */
    override suspend fun handleUrl(canonicalUrl: String, isFromBranch: Boolean) { process(canonicalUrl, null, isFromBranch) }
}

package app.deeplink

import android.net.Uri
import app.route.Route
import app.urlroute.UrlRouteConfig

/**
 * Handles global deep links and web-browser destinations.
 *
 * @property pageRoutes Paths resolved to no-op external routes.
 * @property evriHosts Host suffixes resolved to a native browser route.
 * @property hostPrefixes Host fragments resolved to a native browser route.
 * @property browserHosts Hosts that never get the generic external route.
 * @property sofaRoutes Sofa-related paths resolved to external target routes.
 **/
class WebLinkResolver : UriResolver {

    val pageRoutes = listOf(
        PathTitle("/storelocator", "Store Locator"),
        PathTitle("/rcflowers", "Flowers"),
        PathTitle("/rcplants", "Plants"),
        PathTitle("/rcletterbox", "Letterbox Flowers")
    )
    val hostPrefixes = listOf("moneyadviceservice", "moneyhelper")
    val evriHosts = listOf("evri.com")
    val browserHosts = listOf("sale-uat.storefront.example", "sale.storefront.example")
    val sofaRoutes = listOf(
        PathTitle("sofa-buying-tips", "Sofa Buying Tips")
    )

    /**
     * These checks mirror resolve but ignore insideWebview, so keep both lists of conditions in
     * sync.
     */
    override fun matches(uri: Uri): Boolean {
        val path = uri.path
        if (pageRoutes.any { path?.contains(it.path) == true }) return true
        if (sofaRoutes.any { path?.contains(it.path) == true }) return true

        val host = uri.host
        if (evriHosts.any { host?.endsWith(it) == true }) return true
        // The fragment only has to contain "browser" somewhere, e.g. "#openinbrowser".
        if (uri.fragment?.contains("browser") == true) return true

        return hostPrefixes.any { host?.contains(it) == true }
    }

    override suspend fun resolve(uri: Uri, insideWebview: Boolean): Route? {
        // Inside a webview every URI is declined, including ones that matches accepted.
        if (insideWebview) return null
        val path = uri.path

        // Page routes are checked first and match anywhere in the path, so "/uk/rcflowers/roses"
        // gives the Flowers route.
        pageRoutes.firstOrNull { path?.contains(it.path) == true }?.let {
            return Route.ExternalRoute.NoOpExternalRoute(it, uri.toString())
        }

        sofaRoutes.firstOrNull { path?.contains(it.path) == true }?.let {
            return Route.ExternalRoute.ExternalTargetRoute(it, uri.toString())
        }

        val host = uri.host
        if (hostPrefixes.any { host?.contains(it) == true }) {
            return Route.ExternalRoute.NativeBrowserRoute(uri.toString())
        }

        if (evriHosts.any { host?.endsWith(it) == true }) {
            return Route.ExternalRoute.NativeBrowserRoute(uri.toString())
        }

        if (uri.fragment?.contains("browser") == true) {
            // Only browser URLs outside browserHosts get the generic external route. The listed
            // sale hosts fall back to the native browser.
            return if (UrlRouteConfig.isBrowserUrl(uri) && uri.host !in browserHosts) {
                Route.ExternalRoute.GenericExternalRoute(uri.toString())
            } else {
                Route.ExternalRoute.NativeBrowserRoute(uri.toString())
            }
        }
        return null
    }
}

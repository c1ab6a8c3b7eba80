/*
 * Turns "/search" links into product listing routes. In the VIP realm reported by AppControlState,
 * the result is a WelraZo route carrying the full URI; otherwise it is a keyword route. In the VIP
 * realm, the realm check also filters hosts and can trigger a realm-state refresh.
 */
package app.deeplink

import android.net.Uri
import app.appcontrol.AppControlState
import app.route.Route

class SearchLinkHandler : UriResolver {

    override fun matches(uri: Uri): Boolean {
        val path = uri.path
        return path?.startsWith("/search", ignoreCase = true) == true
    }

    override suspend fun resolve(uri: Uri, insideWebview: Boolean): Route? {
        val path = if (AppControlState.isVipRealm()) {
            val host = uri.host
            // In the VIP realm, only a missing host or the one fixed sale host is accepted. Any
            // other host returns null after refreshRealmState is called.
            if (host == null || host.equals("sale.storefront.example", ignoreCase = true)) uri.path ?: return null else return null.also {
                AppControlState.refreshRealmState()
            }
        } else {
            uri.path ?: return null
        }
        return if (path.startsWith("/search", ignoreCase = true) && AppControlState.isVipRealm()) {
            val pathOrUrl = if (uri.isOpaque) uri.path ?: uri.toString() else uri.toString()
            Route.PlpRoute.PlpWelraZoRoute(pathOrUrl)
        } else if (path.startsWith("/search", ignoreCase = true)) {
            // The keyword is the path after the last "/search" plus the query's last "w=" value, up to
            // the next "&". For example, "/search?w=shoes&af=brand:nike" gives "shoes".
            Route.PlpRoute.PlpKeywordRoute(path.substringAfterLast("/search") + (uri.getQueryParameters("w").lastOrNull() ?: ""))
        } else {
            null
        }
    }
}

/*
 * Routes URIs containing "/sale/" or "/clearance/" to sale or clearance listings. The identifier
 * is built from the text after the last such marker, passed through LogFormat.format.
 */
package app.deeplink

import android.net.Uri
import app.actions.LogFormat
import app.route.Route

class SaleLinkHandler : UriResolver {

    override fun matches(uri: Uri): Boolean {
        // Opaque URIs fall back to the whole string when path is null. Hierarchical ones search
        // the full URI string, query included.
        val pathOrUrl = if (uri.isOpaque) uri.path ?: uri.toString() else uri.toString()
        return pathOrUrl.contains("/sale/", ignoreCase = true) ||
                pathOrUrl.contains("/clearance/", ignoreCase = true)
    }

    override suspend fun resolve(uri: Uri, insideWebview: Boolean): Route? {
        val pathOrUrl = if (uri.isOpaque) uri.path ?: uri.toString() else uri.toString()
        return when {
            // Sale is tested first, so a URI holding both markers becomes a SaleListingRoute.
            pathOrUrl.contains("/sale/", ignoreCase = true) -> {
                val saleId = LogFormat.format(pathOrUrl.split("/sale/", ignoreCase = true).last(), "/sale/")
                Route.SaleRoute.SaleListingRoute(saleId)
            }
            pathOrUrl.contains("/clearance/", ignoreCase = true) -> {
                val clearanceId = LogFormat.format(pathOrUrl.split("/clearance/", ignoreCase = true).last(), "/clearance/")
                Route.SaleRoute.ClearanceRoute(clearanceId)
            }
            else -> null
        }
    }
}

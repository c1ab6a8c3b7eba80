/*
 * Routes any URI whose path starts with "/favourites", in any case, to the single FavouritesRoute.
 * A null path neither matches nor resolves.
 */
package app.deeplink

import android.net.Uri
import app.route.Route

class FavouritesLinkHandler : UriResolver {
    override fun matches(uri: Uri): Boolean {
        val path = uri.path
        return path?.startsWith("/favourites", true) == true
    }

    override suspend fun resolve(uri: Uri, insideWebview: Boolean): Route? {
        val path = uri.path
        return if (path?.startsWith("/favourites", true) == true) {
            Route.FavouritesRoute
        } else {
            null
        }
    }
}

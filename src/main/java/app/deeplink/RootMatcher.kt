package app.deeplink

import android.net.Uri
import app.route.Route

/**
 * Resolves universal links into [Route]s.
 *
 * If nothing is found, returns a null.
 */
class RootMatcher : AbstractUriResolver {
    override suspend fun resolve(uri: Uri, isUserLoggedIn: Boolean): Route? {
        val path = uri.path
        return if (path != null && (path == "/" || path.isEmpty())) {
            Route.DefaultRoute(path)
        }
        else {
            null
        }
    }

    override fun matches2(uri: Uri) : Boolean {
        return uri.path?.equals("/") == true || uri.path?.isEmpty() == true
    }
}

package app.deeplink

import android.net.Uri
import app.route.Route

/**
 * Matches deep-link URIs and resolves them into a [Route].
 */
interface UriResolver {
    fun matches(uri: Uri): Boolean
    /**
     * Null means no route, and it can be returned even after matches accepted the URI.
     */
    suspend fun resolve(uri: Uri, insideWebview: Boolean): Route?
}

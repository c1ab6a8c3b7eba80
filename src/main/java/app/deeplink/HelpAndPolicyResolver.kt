/*
 * Maps terms, help, privacy and help-centre paths to their page routes, each carrying the full URI
 * string. matches and resolve test the same conditions in the same order, so a matching URI always
 * resolves.
 */
package app.deeplink

import android.net.Uri
import app.route.HelpRoute
import app.route.PrivacyRoute
import app.route.TermsRoute
import app.route.Route

class HelpAndPolicyResolver : UriResolver {
    override fun matches(uri: Uri): Boolean {
        val path = uri.path ?: return false

        return when {
            path.equals("/terms", ignoreCase = true) ||
                path.contains("/terms-and-conditions", ignoreCase = true) -> true
            path.equals("/help", ignoreCase = true) -> true
            path.equals("/privacy", ignoreCase = true) || path.contains("/cookies-and-privacy-policy", ignoreCase = true) -> true
            // Compares the first segment exactly and case-sensitively, so "/hc/articles/1" matches
            // but "/HC/articles/1" does not.
            uri.pathSegments.firstOrNull() == "hc" -> true
            else -> false
        }
    }

    override suspend fun resolve(uri: Uri, insideWebview: Boolean): Route? {
        val path = uri.path ?: return null

        return when {
            // Terms is tested before privacy, so a path holding both markers resolves to
            // TermsRoute.
            path.equals("/terms", ignoreCase = true) || path.contains("/terms-and-conditions", ignoreCase = true) -> {
                TermsRoute(uri.toString())
            }
            path.equals("/help", ignoreCase = true)  -> {
                HelpRoute(uri.toString())
            }
            path.equals("/privacy", ignoreCase = true) || path.contains("/cookies-and-privacy-policy", ignoreCase = true) -> {
                PrivacyRoute(uri.toString())
            }
            uri.pathSegments.firstOrNull() == "hc" -> {
                HelpRoute(uri.toString())
            }
            else -> null
        }
    }
}

/*
 * Acts only as a fallback: matches always returns false, so it resolves only when the caller sets
 * forceExtraction. It then returns an UnhandledExternalRoute for a non-empty path whose full URI
 * text contains any path from UniversalPathProvider, ignoring case.
 */
package app.deeplink

import android.net.Uri
import app.route.Route

/**
 * Parser for unhandled universal links
 */
class UnhandledUniversalUrlParser(
    private val pathProvider: UniversalPathProvider
) : UriResolver {

    override fun matches(uri: Uri): Boolean = false

    override suspend fun resolve(uri: Uri, forceExtraction: Boolean): Route? {
        if (!forceExtraction) return null

        val path = uri.path
        return if (!path.isNullOrEmpty()) {
            val hasUnhandledPath = pathProvider.getPaths().any { universalPath ->
                uri.toString().contains(universalPath, ignoreCase = true)
            }

            if (hasUnhandledPath) {
                UnhandledExternalRoute(uri.toString())
            } else {
                null
            }
        } else {
            null
        }
    }
}

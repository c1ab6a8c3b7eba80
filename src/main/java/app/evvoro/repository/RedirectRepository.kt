package app.evvoro.repository

import android.util.Patterns
import app.logging.AppLogger
import app.network3.NetworkClient
import app.network4.HttpMethod
import app.network4.NetworkRequest
import app.url.AppUrl
import java.net.URI

class RedirectRepository(private val httpClient: NetworkClient) :
    ContentTextFetcher {

    override suspend fun getRedirectedPath(url: String): String {
        val ogUrl = url
        // Strings that are not web URLs are returned unchanged and no request is made.
        if (!Patterns.WEB_URL.matcher(ogUrl).matches()) {
            AppLogger.warn("Invalid URL for redirect check: '$ogUrl'")
            return ogUrl
        }
        // A failed request, a missing header or an empty header value all fall back to the input
        // URL.
        return try {
            val request = NetworkRequest(HttpMethod.HEAD, AppUrl(ogUrl))
            httpClient.send(request)
                .onFailure { error ->
                    AppLogger.error("Network request failed during redirect check for '$ogUrl': ${error.message}")
                }
                .getOrNull()
                ?.headers
                // The redirect target is reported in the "original-uri" header (case-insensitive).
                ?.entries?.find { (key, _) -> key.equals("original-uri", ignoreCase = true) }
                ?.value
                ?.firstOrNull()
                ?.let { originalUri ->
                    extractPath(originalUri) ?: ogUrl
                } ?: ogUrl

        } catch (e: Throwable) {
            // Any throwable is logged and the input URL is returned, so callers never see an
            // exception.
            AppLogger.error("Unexpected error during redirect check for '$ogUrl': ${e.message}")
            ogUrl
        }
    }

    /**
     * Turns the path of [url] into a slug whose segments are joined with "--".
     * Returns null for a blank input and [url] itself when no path can be taken from it.
     */
    private fun extractPath(url: String): String? {
        if (url.isBlank()) return null

        var path: String? = null
        try {
            val uri = URI(url)
            // Only absolute URIs with a host are parsed for their path.
            if (uri.scheme != null && uri.host != null) {
                val uriPath = uri.path
                if (uriPath != null && uriPath.startsWith("/")) {
                    path = uriPath.removePrefix("/").trimEnd('/').replace("/", "--")
                }
            }
        } catch (e: Throwable) {
            AppLogger.error("Error extracting path from '$url': ${e.message}")
        }
        // A relative path is converted directly.
        if (path == null && url.startsWith("/")) {
            path = url.removePrefix("/").trimEnd('/').replace("/", "--")
        }
        // Input that yields no path, such as an absolute URI without a host, is returned as given.
        return path ?: url
    }
}

package app.itemnumber

import android.net.Uri

/**
 * Implementation based on Android's Uri
 */
class UrlItemNumberExtractor : ItemNumberExtractor {
    /**
     * Names match case-insensitively and the first match wins. A bare key such as "itemNumber"
     * with no "=" yields "" rather than null.
     */
    override fun findQueryParameter(
        url: Uri,
        name: String
    ) = url.query
        ?.split("&", "?")
        ?.firstNotNullOfOrNull { param ->
            param.split("=", limit = 2).takeIf {
                it.isNotEmpty() && it.first().equals(name, ignoreCase = true)
            }
        }?.let {
            if (it.size == 2) it[1] else ""
        }

    /**
     * For example "045-6162" becomes "0456162".
     */
    override fun normalizeItemNumber(rawItemNumber: String): String = rawItemNumber.replace("-", "").uppercase()

    /**
     * Extracts item number from URL path or query parameters
     *
     * Supports: 1. Query format: ?itemNumber=0456162 (checked first) 2. Path format: /style/045-6162
     *
     * @param url The URL to extract from
     * @return Normalized item number (uppercase, dashes removed), an empty string for a style path
     * without an item segment, or null if unparsable
     */
    override fun extractItemNumber(url: Uri): String? {
        // Check for itemNumber query parameter (?itemNumber=0456162)
        val itemNumberFromQuery = findQueryParameter(url, "itemNumber")?.let { normalizeItemNumber(it) }
        // An empty query value falls through to the path.
        if (!itemNumberFromQuery.isNullOrEmpty()) {
            return itemNumberFromQuery
        }

        // Fallback to path-based extraction
        // Pattern: /style/045-6162 -> 0456162 (dashes removed)
        val pathSegments = url.pathSegments
        if (pathSegments.isNotEmpty() &&
            pathSegments.first().equals("style", ignoreCase = true)
        ) {
            // A bare "/style" gives "" instead of null.
            if (pathSegments.size < 2) return ""

            // Takes the last non-empty segment, so "/style/x/045-6162" gives "0456162".
            return normalizeItemNumber(pathSegments.lastOrNull { token -> token.isNotEmpty() } ?: "")
        }

        // No itemNumber found in either format
        return null
    }
}

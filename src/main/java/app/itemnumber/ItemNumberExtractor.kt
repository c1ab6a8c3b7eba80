package app.itemnumber

import android.net.Uri

/**
 * Interface for extracting item numbers from URLs
 */
interface ItemNumberExtractor {
    /**
     * Extract a query parameter value from a URL's query string
     *
     * @param url URI containing the query string
     * @param name Parameter name to extract
     * @return Parameter value or null if not found
     */
    fun findQueryParameter(
        url: Uri,
        name: String
    ): String?
    fun normalizeItemNumber(rawItemNumber: String): String

    /**
     * Extract an item number from a URL
     *
     * Supports two URL formats:
     * 1. Query format: `?itemNumber=0456162` (checked first)
     * 2. Path format: `/style/045-6162`
     *
     * @param url URL to extract item number from
     * @return Normalized item number (uppercase, dashes removed) or null
     */
    fun extractItemNumber(url: Uri): String?
}

/*
 * Holds one search request and builds its URL from the base, keyword, filters, page and sort. The
 * whole request, through the data class toString, is logged before each build.
 */
package app.deeplink2

import android.net.Uri
import app.logging.AppLogger

data class WelraZoRequest(
    val url: String,
    val keyword: String,
    val filters: Map<String, List<String>>,
    val sort: String?,
    val page: Int,
    val itemsPerPage: Int = 24,
) {
    fun buildUrl(): String {
        AppLogger.tag("WelraZoRequest")
        AppLogger.log("Constructing request URL with filters: $this")
        // Example: {"color": ["red", "blue"], "size": ["M"]} → "color:red color:blue size:M".
        val filterString =
            buildList {
                filters.forEach { entry ->
                    entry.value.map { value -> "${entry.key}:$value" }.let { addAll(it) }
                }
            }.joinToString(" ")
        // clearQuery drops any query already on the base URL, so only the parameters below remain.
        val uriBuilder =
            Uri
                .parse(url)
                .buildUpon()
                .clearQuery()
                .apply {
                    // An empty keyword or an empty filter string leaves its parameter out.
                    if (keyword.isNotEmpty()) {
                        appendQueryParameter("w", keyword)
                    }
                    if (filterString.isNotEmpty()) {
                        appendQueryParameter("af", filterString)
                    }
                    // Page 1, and any value below 1, adds no page parameter.
                    if (page > 1) {
                        appendQueryParameter("page", page.toString())
                    }
                    // Sort is always appended, and a null sort becomes an empty value.
                    appendQueryParameter("sort", sort ?: "")
                }.build()
                .toString()
                // Collapse triple slashes and keep the key:value separators unescaped
                .replace("///", "/")
                .replace("%3A", ":")
        return uriBuilder
    }
}

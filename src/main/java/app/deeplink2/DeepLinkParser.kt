/*
 * Turns a deep-link path-and-query string into a WelraZoRequest. Filters, path, keyword, sort and
 * page are read from query parameters, and the sort and page keys are removed from the filter map.
 */
package app.deeplink2

import android.net.Uri

object DeepLinkParser {

    fun parse(welraZoCriteria: String): WelraZoRequest {
        // The fixed base lets a relative string be parsed: "/shop?w=a" gives the path "//shop",
        // which the replaces below reduce to "/shop".
        val url = Uri.parse("https://localhost/$welraZoCriteria")
        // "af" takes precedence over "filters"; when neither is present, the filters are null and
        // sortFilters becomes an empty map.
        val filters = url.getQueryParameter("af")?.parseAmpersandFilters()
            ?: url.getQueryParameter("filters")?.parseUnderscoreFilters()
        val path = url.path.orEmpty()
            .replace("///", "/")
            .replace("//", "/")
        val query = url.getQueryParameter("w")
            ?: url.getQueryParameter("keyword")
            .orEmpty()
        val sortFilters = filters
            ?.filterKeys { key -> ExcludedQueryKeys.excludedKeys.contains(key).not() }
            .orEmpty()
        // A missing or non-numeric page falls back to 1.
        val pageId = url.getQueryParameter("page")?.toIntOrNull() ?: 1
        val sortBy = url.getQueryParameter("sort")

        return WelraZoRequest(path, query, sortFilters, sortBy, pageId)
    }

    private fun String.parseAmpersandFilters(): Map<String, List<String>> {
        return parseFilters(filterSplitter = ' ', keySplitter = ':')
    }

    private fun String.parseUnderscoreFilters(): Map<String, List<String>> {
        return parseFilters(filterSplitter = '_', keySplitter = '-')
    }

    fun String.parseFilters(filterSplitter: Char, keySplitter: Char): Map<String, List<String>> {
        if (isEmpty()) {
            return emptyMap()
        }

        // Repeated keys are grouped: "c:red c:blue s" gives {c=[red, blue], s=[""]}.
        return this.split(filterSplitter)
            .groupBy({ filter ->
                filter.substringBefore(keySplitter, filter)
            }, { filter ->
                filter.substringAfter(keySplitter, "")
            })
            .mapValues { value ->
                value.value
            }
    }
}

package app.plp.cat

import android.net.Uri
import app.logging.AppLogger

/**
 * Helpers that translate between a shop URL and [CatRequest].
 *
 * The URL carries a `keyword` query parameter and a `filters` query parameter whose value holds
 * `key-value` entries separated by `_`, including the optional `isort` / `srt` entries. Here we
 * **parse** that out of a URL; [CatRequest] handles the opposite direction.
 */
object CatUrlConverter {

    fun deconstructAbsoluteUrlToCatRequest(absolute: String): CatRequest {
        val uri = Uri.parse(absolute)
        val queryParameterNames: Set<String>? = uri.queryParameterNames
        // Parameter names are matched ignoring case, and the name actually found is used for the
        // lookup.
        val filterQueryParam = queryParameterNames?.find {
            it.lowercase() == "filters".lowercase()
        }
        val keywordQueryParam = queryParameterNames?.find {
            it.lowercase() == "keyword".lowercase()
        }
        val filterString = filterQueryParam?.let { uri.getQueryParameter(it) }
        // A URL without a filters parameter yields an empty map.
        val filters: Map<String, List<String>> = filterString?.parseQueryFilters(
            delimeter = '_',
            delimitKey = '-',
        ) ?: emptyMap()
        // A missing keyword becomes "*", matching what buildUrl sends for an empty keyword.
        val keyword = keywordQueryParam
            ?.let { uri.getQueryParameter(it) }
            ?: "*"

        // Reserved keys are left out of the category filters, but sort and page below still read
        // them from the unfiltered map.
        val cleansedFilters = buildMap {
            filters.forEach { (key, values) ->
                if (key !in CatParamKeys.reservedKeys) put(key, values)
            }
        }
        val sort = filters["isort"]?.firstOrNull()
        // A missing or non-numeric srt value falls back to page 0.
        val page = filters["srt"]?.firstOrNull()?.toIntOrNull() ?: 0
        return CatRequest(
            url = absolute,
            keyword = keyword,
            filters = cleansedFilters,
            sort = sort,
            page = page,
        ).also {
            AppLogger.tag("CatUrlConverterService")
            AppLogger.d("deconstructAbsoluteUrlToCatRequest: $it")
        }
    }

    /**
     * Parses a serialized filter string into a map of filter keys to their values.
     *
     * The string uses [delimeter] to separate individual entries and [delimitKey] to separate an
     * entry's key from its value. Entries with the same key are grouped in order; an entry without
     * [delimitKey] becomes a key with an empty value.
     *
     * @param delimeter The character used between different filter entries.
     * @param delimitKey The character used between a filter key and its value.
     * @return A map where keys are filter names and values are lists of their values.
     */
    fun String.parseQueryFilters(delimeter: Char, delimitKey: Char): Map<String, List<String>> {
        // Without this check, split would yield [""], and the result would be {"": [""]}.
        if (this.isEmpty()) return emptyMap()
        // Only the first delimitKey splits an entry. "color-red_price-10-20_new" gives {color:
        // [red], price: [10-20], new: [""]}.
        return this.split(delimeter)
            .groupBy { it.substringBefore(delimitKey) }
            .mapValues { (_, values) ->
                values.map {
                    it.substringAfter(
                        delimitKey,
                        missingDelimiterValue = "",
                    )
                }
            }
    }
}

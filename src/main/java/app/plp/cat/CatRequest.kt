package app.plp.cat

import android.net.Uri
import app.logging.AppLogger

/**
 * Describes a catalog listing request: base URL, search keyword, selected filters, sort mode,
 * page index and items per page.
 *
 * [CatUrlConverter.deconstructAbsoluteUrlToCatRequest] builds one from a URL, [buildUrl] turns it
 * back into a URL.
 *
 * @property url Base URL of the request.
 * @property keyword Search string; empty becomes `*` when building the URL.
 * @property filters Filter key → selected values.
 * @property sort Sort identifier, encoded as `isort` in the filters value.
 * @property page Page index, encoded as `srt` in the filters value when greater than zero.
 * @property itemsPerPage Number of items per page.
 */
data class CatRequest(
    val url: String,
    val keyword: String,
    val filters: Map<String, List<String>>,
    val sort: String?,
    val page: Int,
    val itemsPerPage: Int = 24,
) {
    /**
     * Builds the request URL.
     *
     * **Generated Format:**
     * `{url}?keyword={keyword}&filters={filters}`
     *
     * The `filters` parameter is only added when [encodeFilters] is not empty. Triple slashes are
     * collapsed and a trailing slash is removed.
     */
    fun buildUrl(): String {
        AppLogger.tag("CatRequest")
        AppLogger.d("Constructing request URL with filters: $this")
        val encodedFilters = encodeFilters()
        // clearQuery drops any query already on url, such as the full URL kept by the converter,
        // so parameters are not repeated.
        val builder = Uri.parse(url)
            .buildUpon()
            .clearQuery()
            .appendQueryParameter(
                "keyword",
                keyword.ifEmpty { null } ?: "*"
            )
        // With nothing to encode, the filters parameter is left out rather than sent empty.
        if (encodedFilters.isNotEmpty()) builder.appendQueryParameter(
            "filters",
            encodeFilters()
        )
        // A URL ending in a slash loses it, and any "///" sequence is collapsed to a single slash.
        return builder.build().toString().replace("///", "/").removeSuffix("/")
    }

    /**
     * Encodes the filters as `key-value` entries joined with `_`, followed by `isort-{sort}` when a
     * sort is set and `srt-{page}` when the page is greater than zero.
     */
    fun encodeFilters(): String {
        // For {color: [red, blue]} with sort "price" and page 2, the result is
        // "color-red_color-blue_isort-price_srt-2".
        val filterString = filters.flatMap { (key, values) ->
            values.map { "$key-$it" }
        }.joinToString("_")
        val filter = sort?.let { "${if (filters.isNotEmpty()) "_" else ""}isort-$it" } ?: ""
        // Page 0 adds nothing. With no filters and no sort, page 2 gives just "srt-2".
        val page =
            if (this.page > 0) "${if (filters.isEmpty() && sort == null) "" else "_"}srt-${this.page}" else ""
        val cleansedFilterParams = "$filterString$filter$page"
        return cleansedFilterParams
    }
}

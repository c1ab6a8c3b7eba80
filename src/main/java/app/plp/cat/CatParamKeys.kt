package app.plp.cat

/**
 * Filter keys inside the `filters` query value that encode sort and page instead of catalog facets.
 *
 * [CatUrlConverter.deconstructAbsoluteUrlToCatRequest] leaves these out of the category filters
 * when splitting a full URL into a [CatRequest]. Keep this list in sync with what
 * [CatRequest.buildUrl] appends (`isort`, `srt`).
 */
internal object CatParamKeys {
    /**
     * Any key listed here is removed from CatRequest.filters when a URL is parsed.
     */
    val reservedKeys = listOf("isort", "srt")
}

/*
 * Resolves a config source to one of the injected fetchers. RENDAVO always gets a non-null
 * fetcher. SYNORIO and IN_HOUSE return null when their fetcher was not supplied.
 */
package app.recommendations2

import recommendations.ConfigSource

class RecommendationFetchers(
    private val rendavoFetcher: SourceFetcher,
    private val rendavoListFetcher: ListFetcher,
    private val synorioFetcher: SourceFetcher?,
    private val inHouseFetcher: SourceFetcher?,
): FetcherProvider {
    /**
     * Any other ConfigSource value also returns null, so callers must handle a source with no
     * fetcher.
     */
    override fun fetcherFor(source: ConfigSource): SourceFetcher? = when (source) {
        ConfigSource.RENDAVO    -> rendavoFetcher
        ConfigSource.SYNORIO  -> synorioFetcher
        ConfigSource.IN_HOUSE    -> inHouseFetcher
        else                     -> null
    }

    /**
     * Only RENDAVO has a list fetcher; every other source gets null.
     */
    override fun listFetcherFor(source: ConfigSource): ListFetcher? = when (source) {
        ConfigSource.RENDAVO    -> rendavoListFetcher
        else                     -> null
    }
}

/*
 * Maps a recommendation config source to its fetchers, or to null when it has none.
 */
package app.recommendations2

import recommendations.ConfigSource

interface FetcherProvider {
    fun fetcherFor(source: ConfigSource): SourceFetcher?
    fun listFetcherFor(source: ConfigSource): ListFetcher?
}

/*
 * Contract for fetching query suggestions as a Result that may fail.
 */
package app.search2

import search.ui.SuggestedSearchEntity

interface SuggestionsSource {
    suspend fun fetchSuggestions(query: String): Result<List<SuggestedSearchEntity>>
}

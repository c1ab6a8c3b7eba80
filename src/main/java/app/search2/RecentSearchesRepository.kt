/*
 * Keeps recent search queries in a prefs store under the key "recentSearches" and mirrors them in
 * a state flow. Each change reloads the list from storage, builds the new list, writes it back and
 * then publishes it, so observers see what was stored. The cap on stored entries starts at 7 and
 * is replaced in the background by a configuration value.
 */
package app.search2

import app.evvoro.api.FeatureFlags as CmsConfiguration
import app.prefs.SharedPrefsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import search.ui.RecentSearchEntity

class RecentSearchesRepository(
    private val configuration: CmsConfiguration,
    private val storage: SharedPrefsStore<List<String>>
): RecentSearchesSource {
    override val searches = MutableStateFlow(emptyList<String>())
    /**
     * Stays at 7 until the background configuration read in init finishes, so adds made before
     * then cap at 7.
     */
    private var maxSearchesToStore: Int = 7

    init {
        CoroutineScope(Dispatchers.IO).launch { maxSearchesToStore = configuration.getInt(7, "app.configuration.maxsuggestionstoshow") }

        // Seeds the flow from storage so collectors see saved searches at once.
        searches.value = loadRecentSearches().savedSearches
    }

    private fun loadRecentSearches(): RecentSearchEntity {
        // A missing entry yields an empty list.
        val list = storage.get("recentSearches") as List<String>? ?: emptyList()
        return RecentSearchEntity(list)
    }

    private fun saveRecentSearches(entity: RecentSearchEntity) {
       // Storage is written before the flow is updated.
       storage.put(entity.savedSearches, "recentSearches")
       searches.value = entity.savedSearches
    }

    override fun add(searchQuery: String) {
        val current = loadRecentSearches()
        // Drops the query's first match and appends it, so [a, b, c] plus b becomes [a, c, b]; a
        // full list keeps its latest searches.
        val new = (current.savedSearches - searchQuery + listOf(searchQuery)).takeLast(maxSearchesToStore)

        saveRecentSearches(RecentSearchEntity(new))
    }

    override fun clear() {
        saveRecentSearches(RecentSearchEntity(emptyList()))
    }

    override fun remove(searchQuery: String) {
        val current = loadRecentSearches()
        // Only the first match of the query is removed, and the other entries keep their order.
        val new = (current.savedSearches - searchQuery)
        saveRecentSearches(RecentSearchEntity(new))
    }
}

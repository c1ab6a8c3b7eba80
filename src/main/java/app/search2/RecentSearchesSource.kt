/*
 * Contract for an observable list of recent searches and its edits.
 */
package app.search2

import kotlinx.coroutines.flow.StateFlow

interface RecentSearchesSource {
    val searches: StateFlow<List<String>>

    fun add(searchQuery: String)
    fun clear()
    fun remove(searchQuery: String)
}

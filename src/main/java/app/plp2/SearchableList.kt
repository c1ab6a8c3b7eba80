/*
 * Keeps a full list and a query-filtered view of it in MutableStateFlows, exposing the view as a
 * read-only StateFlow. Changing items or the query reruns matcher over the current full list, and
 * a blank query yields that full list itself. Writes use compareAndSet retry loops.
 */
package app.plp2

import app.ui.components.ValueState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * An in-memory flow-based list that can be filtered by a given query
 * MULTI THREAD SAFE
 */
class SearchableList<T>(
    originalOrderedList: List<T>,
    private val matcher: (item : T, query : String) -> Boolean
) {
    private val allItems : MutableStateFlow<List<T>> = MutableStateFlow(originalOrderedList)
    private val filteredItems : MutableStateFlow<List<T>> = MutableStateFlow(originalOrderedList)
    val filteredItemsFlow : StateFlow<List<T>> = filteredItems.asStateFlow()
    private val queryState : MutableStateFlow<String> = MutableStateFlow("")

    init {
        filterByQuery("")
    }

    fun indexOf(item: ValueState): Int {
        val index = allItems.value.indexOfFirst { it == item }
        return index
    }

    /**
     * The loop retries if another call replaced the filtered list between reading it and setting
     * it, recomputing from the latest full list.
     */
    fun filterByQuery(query: String) {
        do {
            val old = filteredItems.value
            val new = if (query.isBlank()) {
                allItems.value
            } else {
                allItems.value.filter { matcher(it, query) }
            }
        } while (!filteredItems.compareAndSet(old, new))
    }

    fun updateItems(newList: List<T>) {
        do {
            val old = allItems.value
        } while (!allItems.compareAndSet(old, newList))
        filterByQuery(queryState.value)
    }

    fun updateQuery(query: String) {
        do {
            val old = queryState.value
        } while (!queryState.compareAndSet(old, query))
        // Refilters until the query read before filtering is still the current one, so a query set
        // meanwhile by another call is applied too.
        do {
            val current = queryState.value
            filterByQuery(current)
        } while (queryState.value != current)
    }

}

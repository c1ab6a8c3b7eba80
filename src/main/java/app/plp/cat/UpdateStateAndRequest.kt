package app.plp.cat

import androidx.lifecycle.viewModelScope
import app.plp2.PlpState
import app.ui.components.FiltersState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Applies a filter change to [CatPLPViewModel].
 *
 * Steps:
 *  1. Stores the previous and the new [FiltersState]
 *  2. Falls back to [defaultFilters] when [filters] is empty
 *  3. Computes the query filters (replace or merge with the pending request)
 *  4. Shows [PlpState.LoadingState.Display]
 *  5. Updates the pending request, resets paging and list state
 *  6. Launches the request on the IO dispatcher
 */
internal class UpdateStateAndRequest(
    private val vm: CatPLPViewModel,
    private val state: FiltersState,
    private val filters: Map<String, List<String>>,
    private val replace: Boolean,
    private val defaultFilters: Map<String, List<String>>,
) {
    fun run() {
        updateState()
        // An empty filter map falls back to the defaults, and that fallback feeds both the merge
        // and the fetch.
        val requestFilters = filters.ifEmpty { defaultFilters }
        val queryFilters = resolveQueryFilters(requestFilters)
        updateLoading()
        // A filter change restarts paging, so the pending query drops back to page 0 along with
        // the page counter.
        vm.pendingQuery = vm.pendingQuery.copy(filters = queryFilters, page = 0)
        resetPagination()
        vm.viewModelScope.launch(vm.ioDispatcher) {
            fetch(vm, requestFilters)
        }
    }

    private fun updateState() {
        vm.apply {
            // The previous state has to be copied before filterState is overwritten, otherwise
            // both hold the new state.
            previousFilters.value = filterState.value
            filterState.value = state
        }
    }

    private fun updateLoading() {
        vm.loadingState.value = PlpState.LoadingState.Display
    }

    private fun resetPagination() {
        vm.pageCounter.update { 0 }
        vm.resetListState()
    }

    /** Picks between "use these filters as-is" and "merge with current". */
    private fun resolveQueryFilters(filters: Map<String, List<String>>): Map<String, List<String>> {
        if (replace) return filters
        // Price keys replace the current value instead of being merged
        val currentQueryFilters = vm.pendingQuery.filters.toMutableMap()
        filters.forEach { (key, value) ->
            when {
                // Price keys skip the toggle and always overwrite, so a new range replaces the old
                // one.
                currentQueryFilters.containsKey(key) &&
                        key !in setOf("minprice", "price", "maxprice") -> {
                    // An already selected value is removed, otherwise the new values are added
                    if (currentQueryFilters[key]?.any { value.first().equals(it, ignoreCase = true) } == true) {
                        currentQueryFilters[key] =
                            currentQueryFilters[key]?.filter {
                                !value.first().equals(it, ignoreCase = true)
                            } ?: emptyList()
                    } else {
                        // New values go in front of the existing ones: incoming [green] with
                        // current [red] gives [green, red].
                        currentQueryFilters[key] =
                            currentQueryFilters[key]?.let { value + it } ?: emptyList()
                    }

                }

                else -> {
                    currentQueryFilters[key] = value
                }
            }
        }
        // Duplicates are dropped in first-seen order, and a key whose last value was toggled off
        // is removed entirely.
        return currentQueryFilters
            .mapValues { (_, value) ->
                value.toSet().toTypedArray().toList()
            }.filterValues { it.isNotEmpty() }
    }

}

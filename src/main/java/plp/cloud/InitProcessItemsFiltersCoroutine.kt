/*
 * Applies each ResourceState from the view model's request queue as a filter response, then
 * reports duplicate filters from the resulting filter state. Collecting suspends the caller until
 * the queue flow completes.
 */
package plp.cloud

import app.ui.components.FiltersState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class InitProcessItemsFiltersCoroutine(private val viewModel: PlpViewModel) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.requestQueue.collect(ProcessItemsFilterCollector(viewModel))
    }

    private class ProcessItemsFilterCollector(private val viewModel: PlpViewModel) : FlowCollector<ResourceState> {

        /**
         * The cast of filterState to FiltersState throws ClassCastException if it holds another
         * type, and that ends the collection.
         */
        override suspend fun emit(value: ResourceState) {
            val resourceState = value
            PlpViewModel.applyFilterResponse(
                viewModel = viewModel,
                filterResponse = resourceState
            )
            // Reads the filter state after the response has been applied
            viewModel.reportDuplicateFilters(
                searchTerm = viewModel.sortState.toString(),
                filterState = viewModel.filterState.value as FiltersState
            )
        }
    }
}

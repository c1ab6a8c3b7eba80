/*
 * Applies a selected filter state and derives a new request from the current sort state with those
 * filters. It then stores the normalized request and loads products with it.
 */
package plp.cloud

import app.ui.components.FiltersState

class UpdateStateAndRequestAction(
    private val viewModel: PlpViewModel,
    private val selectedState: FiltersState,
    private val filters: Map<String, List<String>>
) {
    suspend fun invoke() {
        viewModel.filterState.value = selectedState
        val newRequest = viewModel.sortState.value.copy(filters = viewModel.filterManager.buildFilters(viewModel.filterState.value))
        viewModel.previousFilterState = viewModel.filterStateMapper.normalized(newRequest)
        viewModel.loadProducts(false, viewModel.previousFilterState, onError = {
        })
    }
}

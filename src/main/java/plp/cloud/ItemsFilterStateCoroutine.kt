/*
 * Recomputes whether the filter sheet is open each time filterStateFlow emits. It ignores the
 * emitted PlpState and reads the view model's current filterState instead.
 */
package plp.cloud

import app.plp2.PlpState
import app.ui.components.FiltersState
import app.ui.components.ValueState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ItemsFilterStateCoroutine(private val viewModel: PlpViewModel) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.filterStateFlow.collect(FilterStateCollector(viewModel))

    }

    private class FilterStateCollector(private val viewModel: PlpViewModel) : FlowCollector<PlpState> {

        override suspend fun emit(value: PlpState) {
            val filters = viewModel.filterState.value as FiltersState
            // True if any option of any other filter, or any filter value, is Selected. For
            // example, one selected option opens the sheet, and no selections close it.
            viewModel.filterSheetOpen.update {
                filters.otherFilters.any {
                    it.optionStates.any { it.selectionState is ValueState.SelectionState.Selected }
                } || filters.filterValues.any { it.selectionState is ValueState.SelectionState.Selected }
            }
        }
    }
}

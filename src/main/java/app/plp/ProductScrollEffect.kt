/*
 * Runs SelectedFilterIndexFinder on the view model's dispatcher with the item number and a
 * snapshot of the filter state, then passes its result to onFilterItemClicked once it resumes.
 */
package app.plp

import androidx.compose.runtime.State
import app.filters.DispatcherViewModel
import app.filters.SelectedFilterIndexFinder
import app.plp2.PlpViewModel
import app.ui.components.FiltersState
import kotlinx.coroutines.withContext

suspend fun ProductScrollEffect(viewModel: DispatcherViewModel, itemNumber: String, plp: PlpViewModel, state: State<FiltersState>) {
        withContext(viewModel.dispatcher, SelectedFilterIndexFinder(itemNumber, state.value))
            .also(plp::onFilterItemClicked)
    }

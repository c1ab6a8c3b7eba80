/*
 * Turns a selected filter type into a coroutine on the captured scope that runs
 * FilterSelectionTask.
 */
package app.plp

import androidx.compose.runtime.State
import app.filters.DispatcherViewModel
import app.plp2.PlpViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FilterSelectionHandler(
    val coroutineScope: CoroutineScope,
    val filterRepository: DispatcherViewModel,
    val presenter: PlpViewModel,
    val filterState: State<*>
) : (String) -> Unit {
    override fun invoke(selectedFilterType: String) {
        // Returns at once. Each call starts its own coroutine, and nothing here cancels an earlier
        // one.
        coroutineScope.launch(
            block = FilterSelectionTask(filterRepository, selectedFilterType, presenter, filterState)
        )
    }
}

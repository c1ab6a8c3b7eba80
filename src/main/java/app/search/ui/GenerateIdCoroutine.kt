/*
 * Starts loading navigation items for a generated id in the view model's own coroutine scope.
 */
package app.search.ui

import androidx.lifecycle.viewModelScope
import app.search.viewmodel.BaseNavigationViewModel
import app.search.viewmodel.LoadNavigationItemsCoroutine
import kotlinx.coroutines.launch

class GenerateIdCoroutine(
    private val viewModel: BaseNavigationViewModel,
    private val generatedId: String,
) {
    fun run() {
        val vm = viewModel
        // Assigning the launched job to vm.job replaces the earlier reference, but the earlier job
        // is not cancelled here.
        vm.job = vm.viewModelScope.launch(
            block = LoadNavigationItemsCoroutine(vm, generatedId, null),
        )
    }
}

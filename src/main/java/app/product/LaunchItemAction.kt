package app.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Launches item action with coroutine.
 * 
 * Starts the item coroutine on the IO dispatcher in the view model's scope when invoked.
 * 
 * @property viewModel HomePageViewModel instance
 * @property itemNumber Item number
 */
class LaunchItemAction(
    private val viewModel: HomePageViewModel,
    private val itemNumber: String
) : () -> Unit {
    override fun invoke() {
        // Each call launches a new coroutine on Dispatchers.IO; repeated calls are not merged, and
        // viewModelScope cancels them when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadItem(itemNumber)
        }
    }
}

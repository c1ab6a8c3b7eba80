package app.debugconsole

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Coroutine action that starts the feature flag refresh in the view model's scope.
 */
class OverrideFeatureFlagAction(
    private val viewModel: DebugConsoleViewModel
) {

    /**
     * Launches [FetchFeatureFlagsCoroutine] without waiting for it.
     */
    fun run() {
        // Launched in viewModelScope, so the fetch is cancelled when the view model is cleared;
        // run returns before it finishes.
        viewModel.viewModelScope.launch {
            FetchFeatureFlagsCoroutine(viewModel).invoke(this)
        }
    }
}

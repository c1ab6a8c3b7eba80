package app.contingency

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Handler for the Retry action.
 *
 * Launches the retry work in the view model's scope.
 */
fun ContingencyRetryReference(viewModel: app.contingency.ContingencyViewModel) {
    // Tied to viewModelScope, so the retry is cancelled when the view model is cleared.
    viewModel.viewModelScope.launch {
        retryContingency(viewModel)
    }
}

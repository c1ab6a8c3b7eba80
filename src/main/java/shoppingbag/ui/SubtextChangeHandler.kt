/*
 * Shows a snackbar with new text and a new action label, keeping the type and retry action from
 * the current UI state.
 */
package shoppingbag.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel

internal class SubtextChangeHandler(
    private val viewModel: SaveForLaterViewModel,
    private val stateHolder: MutableState<SaveForLaterViewModel.UiState>
) : (String, String?) -> Unit {

    override fun invoke(text: String, actionLabel: String?) {
        // Both values are read when the callback runs, so the launched call uses the snackbar
        // state as it was at that moment.
        val type = stateHolder.value.snackBarState.type
        val retryAction = stateHolder.value.snackBarState.retryAction

        // The call runs in the view model's scope, so its lifetime follows the view model rather
        // than the composition.
        viewModel.viewModelScope.launch {
            viewModel.showSnackbar(
                message = text,
                actionLabel = actionLabel,
                type = type,
                retryAction = retryAction
            )
        }
    }
}

/*
 * Runs a stored action chosen by id. Id 0 passes the stored UI state to the stored callback. Any
 * other id reads the current screen state and launches a screen state update in the view model's
 * coroutine scope.
 */
package shoppingbag.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.screen.ScreenStateUpdate
import app.screen.ScreenViewModel
import app.screen.state.ScreenState
import kotlinx.coroutines.launch
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions

class DeferredAction(private val id: Int, private val fn: Any?, private val arg: Any?) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Unit = when (id) {
        0 -> {
            (fn as (SaveForLaterActions.UiState) -> Unit).invoke(arg as SaveForLaterActions.UiState)
        }

        else -> {
            val viewModel = fn as ScreenViewModel
            // The state is read when invoke runs, not when the action is built, so the latest
            // value is used.
            val currentScreenState = (arg as MutableState<*>).value as ScreenState
            // launch returns at once, and the update is cancelled along with viewModelScope.
            viewModel.viewModelScope.launch(block = ScreenStateUpdate(currentScreenState, viewModel, null))
            Unit
        }
    }
}

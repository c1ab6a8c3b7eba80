/*
 * Runs one of two click handlers picked by selector, with callback and stateHolder cast only when
 * clicked, so wrong argument types fail then rather than at construction. Selector 0 passes the
 * state's value to the Boolean callback, sending false for null.
 */
package app.compose.settings

import androidx.compose.runtime.MutableState
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel
import totalplatform.features.shoppingbag.viewmodel.SnackbarActionHandler

class ClickAction(private val selector: Int, private val callback: Any?, private val stateHolder: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (selector) {
            0 -> {
                (callback as (Boolean) -> Unit).invoke((stateHolder as MutableState<Boolean?>).value == true)
            }
            else -> {
                val viewModel = callback as SaveForLaterViewModel
                val actionHandler = stateHolder as SnackbarActionHandler
                // The selection is cleared first, even when the handler is not Loaded.
                viewModel.updateSelectedItems(emptyList())
                if (actionHandler is SnackbarActionHandler.Loaded) {
                    viewModel.applyLoadedAction(actionHandler.payload)
                }
            }
        }
    }
}

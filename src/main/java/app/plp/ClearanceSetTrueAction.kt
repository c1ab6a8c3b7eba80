/*
 * Callback that sets the captured Boolean state to true.
 */
package app.plp

import androidx.compose.runtime.MutableState

class ClearanceSetTrueAction(val visibilityState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibilityState.value = true
    }
}

package app.giftcard.ui

import androidx.compose.runtime.MutableState

/**
 * Flips the captured boolean state.
 */
class ToggleExpandedAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Two consecutive calls restore the original value.
        state.value = !state.value
    }
}

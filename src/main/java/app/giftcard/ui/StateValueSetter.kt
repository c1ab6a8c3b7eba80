/*
 * Text-change callback that stores each new input in the given Compose state.
 */
package app.giftcard.ui

import androidx.compose.runtime.MutableState

class StateValueSetter(val inputState: MutableState<String>) : (String) -> Unit {
    override fun invoke(input: String) {
        inputState.value = input
    }
}

/*
 * Switches the given boolean state to true whenever this callback runs.
 */
package app.plp

import androidx.compose.runtime.MutableState

class SuitSetTrueAction(private val state: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        state.value = true
    }
}

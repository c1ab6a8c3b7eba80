/*
 * Sets the shared flag state to true each time it is called.
 */
package app.plp

import androidx.compose.runtime.MutableState

class PlpSetFlagAction(
    val flagState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        flagState.value = true
    }
}

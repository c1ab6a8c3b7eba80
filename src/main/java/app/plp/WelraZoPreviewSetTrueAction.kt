/*
 * Sets the state to true on every call; repeated calls keep it true.
 */
package app.plp

import androidx.compose.runtime.MutableState

class WelraZoPreviewSetTrueAction(
    val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}

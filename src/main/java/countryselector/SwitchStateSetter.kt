/*
 * Mirrors focus changes. It reports whether the field is focused to the callback and then stores
 * the same flag in isSwitchOn.
 */
package countryselector

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class SwitchStateSetter(
    private val onSwitchChanged: (Boolean) -> Unit,
    private val isSwitchOn: MutableState<Boolean>,
) : Function1<FocusState, Unit> {

    override fun invoke(state: FocusState) {
        onSwitchChanged(state.isFocused)
        isSwitchOn.value = state.isFocused
    }
}

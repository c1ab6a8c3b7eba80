package app.plp

import androidx.compose.runtime.MutableState

class SetTrueAction6(
    val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Idempotent: repeated calls leave the flag true.
        state.value = true
    }
}

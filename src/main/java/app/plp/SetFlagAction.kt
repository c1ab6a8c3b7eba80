package app.plp

import androidx.compose.runtime.MutableState

/** Sets [flag] to true when invoked. */
internal class SetFlagAction(
    private val flag: MutableState<Boolean>
) : Function0<Unit> {
    override operator fun invoke() {
        // Only ever sets true; repeated calls leave it true, and nothing here resets it.
        flag.value = true
    }
}

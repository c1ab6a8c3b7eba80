/*
 * Sets the shared flag to true on every call; it never clears it.
 */
package app.plp

import androidx.compose.runtime.MutableState

class SetTrueAction(
    val flag: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        flag.value = true
    }
}

/*
 * Stores each layout result it receives in the given state; any other value throws.
 */
package app.pdp.ui

import androidx.compose.ui.text.TextLayoutResult as j2_2
import androidx.compose.runtime.MutableState

internal class ResultStateLambda(val resultState: MutableState<j2_2?>) :
    Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        resultState.value = result as j2_2
    }
}

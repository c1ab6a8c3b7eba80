/*
 * Serves as a text layout callback that copies hasVisualOverflow into overflowState only while
 * expandedState is false, so expanding keeps the last collapsed value.
 */
package app.product

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class OverflowStateUpdater(
    private val expandedState: MutableState<Boolean>,
    private val overflowState: MutableState<Boolean>
) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        // Overflow is only tracked while the text is collapsed
        if (!expandedState.value) {
            overflowState.value = textLayoutResult.hasVisualOverflow
        }
    }
}

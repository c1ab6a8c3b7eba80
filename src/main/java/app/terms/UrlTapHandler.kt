/*
 * Decides whether a tap on the banner text landed on a link or underlined text, and calls onClick
 * only in that case.
 */
package app.terms

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextDecoration

class UrlTapHandler(
    private val stateHolder: MutableState<TextLayoutResult?>,
    private val config: AnnotatedString,
    private val onClick: () -> Unit
) : (Offset) -> Unit {

    override fun invoke(position: Offset) {
        // Taps before the first layout result are ignored.
        val currentState = stateHolder.value ?: return
        // Turns the tap point into a character offset, for example 9 for a tap over the tenth
        // character.
        val offset = currentState.multiParagraph.getOffsetForPosition(position)

        val isEmptyTooltip = config.getStringAnnotations("URL", offset, offset).isEmpty()
        // A span covers the offset when start <= offset < end, so a span from 5 to 9 matches
        // offsets 5 to 8.
        val hasUnderline = config.spanStyles.any {
            it.start <= offset && it.end > offset && it.item.textDecoration == TextDecoration.Underline
        }

        // Only a tap on a URL annotation or on underlined text counts as a click
        if (!isEmptyTooltip || hasUnderline) {
            onClick()
        }
    }
}

/*
 * Renders a close button inside an animated-visibility block. Its click action is a
 * CloseSearchAction built from the captured content function, keyboard controller and focus
 * manager.
 */
package app.plp

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.plp.CloseButtonComposable
import androidx.compose.ui.Modifier

class AnimatedVisibilityContent(
    val content: Function1<*, *>,
    val transitionState: SoftwareKeyboardController,
    val motion: FocusManager
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        // Keyed on all three captured values, so the action is rebuilt only when one of them
        // changes and stays stable across recompositions.
        val onClose = remember(content, transitionState, motion) {
            CloseSearchAction(content, transitionState, motion)
        }
        CloseButtonComposable(
            onClose,
            Modifier,
            content = CloseButtonContents.icon
        )
    }
}

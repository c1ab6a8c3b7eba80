/*
 * Keyboard action that runs only when the captured text has non-whitespace content: it hides the
 * software keyboard if a controller exists, clears focus, then calls onDone.
 */
package app.plp

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ImeDoneAction(
    private val text: String,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val onDone: () -> Unit,
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        if (text.isNotBlank()) {
            keyboardController?.hide()
            focusManager.clearFocus(false)
            onDone()
        }
    }
}

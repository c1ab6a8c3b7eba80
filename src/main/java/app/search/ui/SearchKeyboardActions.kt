/*
 * A keyboard action that submits the current search text, then clears both the text and focus.
 */
package app.search.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class SearchKeyboardActions(
    private val onSubmit: (String) -> Unit,
    private val focusManager: FocusManager,
    private val queryState: MutableState<String>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        val query = queryState.value
        // Blank queries such as "   " return early, leaving the text and focus unchanged.
        if (query.isBlank()) return
        onSubmit(queryState.value)
        // The text is cleared only after onSubmit has received it.
        queryState.value = ""
        focusManager.clearFocus(false)
    }
}

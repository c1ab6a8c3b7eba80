/*
 * Stores the new text in the shared state first, then notifies the callback with it.
 */
package app.search.ui

import androidx.compose.runtime.MutableState

class SearchTextChangeHandler(private val onValueChange: (String) -> Unit, private val textState: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
      textState.value = text
      onValueChange(textState.value)
    }
}

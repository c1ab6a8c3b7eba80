package app.dorteza

import androidx.compose.runtime.MutableState

/** Stores the typed custom value both as custom input and as the selected label. */
internal class TextStateUpdater(
    private val customInput: MutableState<String>,
    private val selectedLabel: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        // Both are set on every keystroke, so clearing the field also clears the selected label.
        customInput.value = value
        selectedLabel.value = value
    }
}

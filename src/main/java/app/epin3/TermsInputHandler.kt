package app.epin3

import androidx.compose.runtime.MutableState

/**
 * Runs [onAction] and then stores the new text in [text].
 */
class TermsInputHandler(
  private val onAction: () -> Unit,
  private val text: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        // onAction runs first, so it still sees the previous text value.
        onAction()
        text.value = newValue
    }
}

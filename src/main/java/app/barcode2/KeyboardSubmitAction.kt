/*
 * Runs as a keyboard action. When the current input passes validateBarcode, it requests focus if a
 * requester was given, submits the text and calls onValidDigits; otherwise it sets the shared
 * error flag and calls onInvalidDigits.
 */
package app.barcode2

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.text.KeyboardActionScope as u1_2
import androidx.compose.ui.focus.FocusRequester as s3_2

class KeyboardSubmitAction(
    val validateBarcode: ((String) -> Boolean),
    val focusRequester: s3_2?,
    val onSubmit: ((String) -> Unit),
    val onValidDigits: (() -> Unit),
    val onInvalidDigits: (() -> Unit),
    currentInput: MutableState<String>,
    shouldShowError: MutableState<Boolean>,
) : Function1<u1_2, Unit> {
  val currentInput: MutableState<String>
  val shouldShowError: MutableState<Boolean>

  public override fun invoke(keyboardActionScope: u1_2) {
    if (validateBarcode.invoke(currentInput.value)) {
      focusRequester?.requestFocus()
      onSubmit.invoke(currentInput.value)
      onValidDigits.invoke()
    } else {
      // The flag stays set until BarcodeInputHandler receives a six-character value.
      shouldShowError.value = true
      onInvalidDigits.invoke()
    }
  }

  init {
    this.currentInput = currentInput
    this.shouldShowError = shouldShowError
  }
}

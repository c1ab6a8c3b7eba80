package app.barcode2

import k3.y1_2
import q2.u1_2
import z4.s3_2

class KeyboardSubmitAction(
    val validateBarcode: ((String) -> Boolean),
    val focusRequester: s3_2?,
    val onSubmit: ((String) -> Unit),
    val onValidDigits: (() -> Unit),
    val onInvalidDigits: (() -> Unit),
    currentInput: y1_2<String>,
    shouldShowError: y1_2<Boolean>,
) : Function1<u1_2, Unit> {
  val currentInput: y1_2<String>
  val shouldShowError: y1_2<Boolean>

  public override fun invoke(keyboardActionScope: u1_2) {
    // Valid input requests focus, submits, and then calls onValidDigits, in that order.
    if (validateBarcode.invoke(currentInput.value)) {
      // A null focusRequester is skipped.
      focusRequester?.a()
      onSubmit.invoke(currentInput.value)
      onValidDigits.invoke()
    } else {
      // Invalid input raises the error flag and never submits.
      shouldShowError.value = true
      onInvalidDigits.invoke()
    }
  }

  init {
    this.currentInput = currentInput
    this.shouldShowError = shouldShowError
  }
}

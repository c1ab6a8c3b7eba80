package app.barcode2

import k3.y1_2

class BarcodeInputHandler(
    val currentInput: y1_2<String>,
    val shouldShowError: y1_2<Boolean>,
) : Function1<String, Unit> {
  public override fun invoke(newValue: String) {
    currentInput.value = newValue
    // The error clears only at exactly six characters. Other lengths leave it as is.
    if (newValue.length == 6) {
      shouldShowError.value = false
    }
  }
}

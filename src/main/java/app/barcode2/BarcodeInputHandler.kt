/*
 * Stores each typed value in the shared input state and clears the error flag once the text is
 * exactly six characters long.
 */
package app.barcode2

import androidx.compose.runtime.MutableState

class BarcodeInputHandler(
    val currentInput: MutableState<String>,
    val shouldShowError: MutableState<Boolean>,
) : Function1<String, Unit> {
  public override fun invoke(newValue: String) {
    currentInput.value = newValue
    if (newValue.length == 6) {
      shouldShowError.value = false
    }
  }
}

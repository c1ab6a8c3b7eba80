/*
 * Appends each entered digit to the shared pinState. At four characters it hands the PIN and
 * onSubmit to onPinComplete, then clears the state for the next entry.
 */
package nextpay.pin

import androidx.compose.runtime.MutableState

class PinDigitHandler(
    private val onPinComplete: (String, (Any?) -> Unit) -> Unit,
    private val onSubmit: (Any?) -> Unit,
    private val pinState: MutableState<String>
) : (String) -> Unit {

    override operator fun invoke(number: String) {
        if (pinState.value.length < 4) {
            pinState.value = pinState.value + number
        }
        if (pinState.value.length == 4) {
            onPinComplete(pinState.value, onSubmit)
            pinState.value = ""
        }
    }
}

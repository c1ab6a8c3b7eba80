/*
 * Matches the onPinComplete shape that PinDigitHandler takes. It launches PinInputSuccessCoroutine
 * with the PIN, the submit action and the snackbar host in viewModelScope, and returns at once.
 */
package nextpay.pin

import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PinSubmitHandler(
    private val viewModel: PinViewModel,
    private val snackbarHostState: SnackbarHostState
) : (String, (Any?) -> Unit) -> Unit {

    override operator fun invoke(pin: String, action: (Any?) -> Unit) {
        viewModel.viewModelScope.launch(
            block = { PinInputSuccessCoroutine(viewModel, pin, action, snackbarHostState)() }
        )
    }
}

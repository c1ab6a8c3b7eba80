/*
 * Holds the PIN flow state and the dialog state as flows, together with the first entry of a
 * two-step PIN and a failed-attempt counter. Each flow is written through its MutableStateFlow and
 * exposed read-only to observers. reset picks the starting prompt from config.refreshCard, and
 * checkAttempts turns repeated failures into an expired-PIN dialog.
 */
package nextpay.pin

import nextpaypin.PinDialogType as SensorEventData
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.snackbar.SnackbarDuration
import app.snackbar.SnackbarHostWrapper
import app.pin.state.NextPayServiceApi
import app.pin.state.PinState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PinViewModel(
    val config: NextPayServiceApi
) : ViewModel() {

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    private val maxAttempts = 5
    val uiState: MutableStateFlow<PinState.PinFlow> =
        MutableStateFlow(PinState.PinFlow.Loading)
    val uiStateFlow: StateFlow<PinState.PinFlow> = uiState.asStateFlow()

    val dialogState: MutableStateFlow<PinDialogState> =
        MutableStateFlow(PinDialogState.Hidden)
    val dialogStateFlow: StateFlow<PinDialogState> = dialogState.asStateFlow()

    var currentPin = ""
    private val attemptCount = MutableStateFlow(0)

    internal suspend fun checkAttempts(pinInput: SnackbarHostState) {

        // The counter is incremented before the check, so failures 1 to 4 show the mismatch
        // snackbar and the 5th and any later failure show the ExpiredPin dialog.
        attemptCount.value++
        if (attemptCount.value < maxAttempts) {
            showMismatchError(pinInput)
        } else {
            dialogState.value = PinDialogState.Visible(
                visibilityType = SensorEventData.ExpiredPin,
                onConfirm = { dialogState.value = PinDialogState.Hidden }
            )
        }
    }

    init {
        // This runs on construction, so uiState leaves Loading once refreshCard returns.
        reset()
    }

    fun reset() {
        // The work is launched on IO and not awaited, so callers see the new state only later.
        viewModelScope.launch(dispatcher) {
            currentPin = ""
            // A true result leads to sign-in, and a false one to first-time setup.
            if (config.refreshCard()) {
                uiState.value = PinState.PinFlow.PinPrompt.SignInPrompt.MainSignIn
            } else {
                uiState.value = PinState.PinFlow.PinPrompt.PinSetupPrompt.PinSetupEntry
            }
        }
    }

    suspend fun showMismatchError(pinInput: SnackbarHostState) {
        config.showDialog(
            text = "PIN numbers did not match, please try again.",
            snackDuration = SnackbarDuration.SHORT,
            snackbarHostState =  SnackbarHostWrapper(pinInput)
        )
    }
}

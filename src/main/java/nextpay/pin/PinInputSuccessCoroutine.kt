/*
 * Advances the PIN flow after a full PIN has been entered, choosing the next step from the view
 * model's current state. Setup and change flows take the PIN twice: the first entry is stored in
 * currentPin, and the second must equal it before setNextPayPin saves it. Existing PINs are
 * checked with matchPin, and wrong ones go through checkAttempts. Each success calls onResult
 * before reset, and reset switches the state asynchronously.
 */
package nextpay.pin

import androidx.compose.material3.SnackbarHostState
import app.pin.state.PinState

internal class PinInputSuccessCoroutine(
    private val viewModel: PinViewModel,
    private val pin: String,
    private val onResult: (PinState.PinFlow) -> Unit,
    private val pinInput: SnackbarHostState
) {
    suspend operator fun invoke() {
        // The state is read once, so any state written inside a branch only takes effect on the
        // next call.
        when (val currentState = viewModel.uiStateFlow.value) {
            is PinState.PinFlow.PinPrompt.PinSetupPrompt.PinSetupEntry -> {
                viewModel.currentPin = pin
                viewModel.uiState.value = PinState.PinFlow.PinPrompt.PinSetupPrompt.PinSetupConfirmation
            }

            is PinState.PinFlow.PinPrompt.PinSetupPrompt.PinSetupConfirmation -> {
                if (pin == viewModel.currentPin) {
                    viewModel.config.setNextPayPin(pin)
                    onResult(PinState.PinFlow.PinStep.PinSetup)
                    viewModel.reset()
                } else {
                    // The state stays on confirmation and currentPin is kept, so only the second
                    // entry must be retyped; for example, 1234 then 1243 shows the error, and a
                    // further 1234 saves the PIN.
                    viewModel.showMismatchError(pinInput)
                }
            }

            is PinState.PinFlow.PinPrompt.ChangePinPrompt.ChangePinConfirmation -> {
                // The old PIN must match before a new one may be entered; a wrong one counts as a
                // failed attempt.
                val canProceed = viewModel.config.matchPin(pin)
                if (canProceed) {
                    viewModel.uiState.value = PinState.PinFlow.PinPrompt.ChangePinPrompt.NewPinEntry
                } else {
                    viewModel.checkAttempts(pinInput)
                }
            }

            is PinState.PinFlow.PinPrompt.ChangePinPrompt.NewPinEntry -> {
                viewModel.currentPin = pin
                viewModel.uiState.value = PinState.PinFlow.PinPrompt.ChangePinPrompt.NewPinConfirmation
            }

            is PinState.PinFlow.PinPrompt.ChangePinPrompt.NewPinConfirmation -> {
                if (pin == viewModel.currentPin) {
                    viewModel.config.setNextPayPin(pin)
                    onResult(PinState.PinFlow.PinStep.PinChange)
                    viewModel.reset()
                } else {
                    viewModel.showMismatchError(pinInput)
                }
            }

            is PinState.PinFlow.PinPrompt.SignInPrompt.MainSignIn -> {
                val pinSuccess = viewModel.config.matchPin(pin)
                if (pinSuccess) {
                    onResult(PinState.PinFlow.PinStep.PinEntry)
                    viewModel.reset()
                } else {
                    viewModel.checkAttempts(pinInput)
                }
            }

            is PinState.PinFlow.PinPrompt.SignInPrompt.Contingency -> {
                val canProceed = viewModel.config.matchPin(pin)
                if (canProceed) {
                    onResult(PinState.PinFlow.PinStep.PinEntry)
                    viewModel.reset()
                } else {
                    viewModel.checkAttempts(pinInput)
                }
            }

            is PinState.PinFlow.PinStep -> {
                onResult(currentState)
            }

            is PinState.PinFlow.Loading -> {
                // A PIN that arrives while loading is not checked; it starts a fresh reset
                // instead.
                viewModel.reset()
            }
        }
    }
}

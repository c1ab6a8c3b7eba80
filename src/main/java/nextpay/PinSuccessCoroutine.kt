/*
 * Moves the PIN UI to its next state after a successful PIN step, pausing 2000 ms on the setup and
 * change paths before the final state.
 */
package nextpay

import kotlinx.coroutines.delay

internal suspend fun NextPayViewModel.onPinSuccess(pin: app.pin.state.PinState.PinFlow) {
    when (pin) {
        is app.pin.state.PinState.PinFlow.PinStep.PinSetup -> {
            // Show completion UI first
            _uiState.value = app.pin.state.PinState.MessageState.SetupMessage

            // Return to the card after a short delay
            delay(2000)
            _uiState.value = app.pin.state.PinState.Card
        }

        is app.pin.state.PinState.PinFlow.PinStep.PinEntry -> {

            _uiState.value = app.pin.state.PinState.Card

        }

        is app.pin.state.PinState.PinFlow.PinStep.PinChange ->{
            _uiState.value = app.pin.state.PinState.MessageState.ChangePinMessage
            delay(2000)



            // Reading value initializes the lazy manager on first use; a null manager skips the
            // pop, but Loading is still set.
            pinSessionState.value?.popScreen()

            _uiState.value =app.pin.state.PinState.PinFlow.Loading
        }

        else -> Unit // Other states are ignored
    }
}

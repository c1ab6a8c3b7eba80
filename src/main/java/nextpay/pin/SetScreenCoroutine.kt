package nextpay.pin

import app.pin.state.PinState

internal class SetScreenCoroutine(
    private val viewModel: PinViewModel,
    private val screen: PinState.PinFlow
) {
    // This allows 'SetScreenCoroutine' to be called like a function
    suspend operator fun invoke() {

        // StateFlow would ignore an equal value anyway. The check only skips the write.
        if (viewModel.uiStateFlow.value != screen) {
            viewModel.uiState.value = screen
        }
    }
}

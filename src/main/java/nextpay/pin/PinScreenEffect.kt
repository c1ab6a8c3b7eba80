/*
 * Runs as a suspend effect for a PIN flow screen type. It first clears the attempt count and hides
 * any dialog, then acts on the screen type. Finally it may call the completion callback, depending
 * on the current flow state.
 */
package nextpay.pin

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.pin.state.PinState.PinFlow
import app.pin.state.PinState.PinFlow.PinPrompt

public class PinScreenEffect(
    val nextpayPinViewModel1: PinViewModel,
    val screenType: PinFlow,
    val onComplete: () -> Unit,
    val mutableState: State<PinFlow>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The reset runs before branching, so every screen type starts with zero attempts and no
        // dialog.
        nextpayPinViewModel1.attemptCount.value = 0
        nextpayPinViewModel1.dialogState.value = PinDialogState.Hidden
        // Change-PIN confirmation and contingency launch SetScreenCoroutine on the view model's
        // own scope, not on the scope passed in. Any other type apart from MainSignIn and Loading
        // does nothing here.
        when (screenType) {
            PinPrompt.SignInPrompt.MainSignIn -> {
                onComplete.invoke()
            }

            PinFlow.Loading -> {
                nextpayPinViewModel1.reset()
            }

            is PinPrompt.ChangePinPrompt.ChangePinConfirmation,
            PinPrompt.SignInPrompt.Contingency ->
                nextpayPinViewModel1.viewModelScope.launch(
                    block = SetScreenCoroutine(nextpayPinViewModel1, screenType, null)
                )

            else -> {}
        }

        // Loading after a sign-in prompt finishes the flow
        if (mutableState.value is PinPrompt.SignInPrompt && screenType is PinFlow.Loading) {
            onComplete()
        }
    }
}

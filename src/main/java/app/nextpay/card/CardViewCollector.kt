/*
 * Starts one card load in the view model's scope. During the sign-in contingency PIN state it
 * loads from the cache; in every other state it runs CardInfoLoader.
 */
package app.nextpay.card

import androidx.lifecycle.viewModelScope
import app.pin.state.PinFlow
import kotlinx.coroutines.launch

public class CardViewCollector(
    private val state: PinFlow,
    private val viewModel: CardViewModel,
) {
    public operator fun invoke() {
        if (state is PinFlow.PinPrompt.SignIn.SignInPrompt.Contingency) {
            viewModel.viewModelScope.launch {
                CachedCardInfoLoader(viewModel)()
            }
        } else {
            viewModel.viewModelScope.launch {
                CardInfoLoader(viewModel)()
            }
        }
    }
}

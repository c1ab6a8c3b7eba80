/*
 * Each call launches ShowErrorMessageCoroutine in the view model's scope, handing it the launched
 * coroutine's scope.
 */
package app.nextpay.card

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

public class RefreshCardFunction(
    private val viewModel: CardViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            ShowErrorMessageCoroutine(viewModel)(this)
        }
    }
}

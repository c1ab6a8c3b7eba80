/*
 * Opens a clicked URL through the page view model, inside a coroutine launched on its
 * viewModelScope with that scope's default dispatcher.
 */
package app.giftcard.ui

import androidx.lifecycle.viewModelScope
import app.dranoto.PdpGiftCardViewModel
import kotlinx.coroutines.launch

class UrlClickHandler(val viewModel: PdpGiftCardViewModel) : (String) -> Unit {
    override fun invoke(url: String) {
        viewModel.viewModelScope.launch {
            viewModel.openInWeb(url)
        }
    }
}

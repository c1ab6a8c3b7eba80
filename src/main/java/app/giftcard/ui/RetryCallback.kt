/*
 * Forwards a retry tap to the page view model's retry handler.
 */
package app.giftcard.ui

import app.dranoto.PdpGiftCardViewModel

class RetryCallback(val viewModel: PdpGiftCardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.retryHandler.retry()
    }
}

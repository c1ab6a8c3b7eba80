/*
 * Acts as a callback for a chosen design: it stores the option as the selected design, then passes
 * the option's name to the cart updater.
 */
package app.dranoto

import giftcard.GiftCardDesignOption

class SubmissionResultHandler(private val viewModel: PdpGiftCardViewModel) :
    (GiftCardDesignOption) -> Unit {
    override fun invoke(option: GiftCardDesignOption) {
        viewModel.selectedDesignState.value = option
        viewModel.cartUpdater.update(option.name)
    }
}

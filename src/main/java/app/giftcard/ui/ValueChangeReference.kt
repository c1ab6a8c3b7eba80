/*
 * Stores the picked design in the view model's state first, then passes the design's name to
 * cartUpdater.
 */
package app.giftcard.ui

import app.dranoto.PdpGiftCardViewModel
import giftcard.GiftCardDesignOption

class ValueChangeReference(
    private val viewModel: PdpGiftCardViewModel
) : Function1<GiftCardDesignOption, Unit> {
    override fun invoke(design: GiftCardDesignOption) {
        viewModel.selectedDesignState.value = design
        viewModel.cartUpdater.update(design.name)
    }
}

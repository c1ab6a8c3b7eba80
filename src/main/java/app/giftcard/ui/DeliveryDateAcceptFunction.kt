/*
 * Stores submitted gift card details in the view model's voucherDetailsState, then passes the same
 * details to its cartUpdater, in that order.
 */
package app.giftcard.ui

import app.dranoto.GiftCardDetailsSubmissionData
import app.dranoto.PdpGiftCardViewModel

class DeliveryDateAcceptFunction(
    private val receiver: PdpGiftCardViewModel
) : (GiftCardDetailsSubmissionData) -> Unit {

    override fun invoke(details: GiftCardDetailsSubmissionData) {

        receiver.voucherDetailsState.value = details

        val depCartRepository = receiver.cartUpdater
        depCartRepository.updateDetails(
            details
        )
    }
}

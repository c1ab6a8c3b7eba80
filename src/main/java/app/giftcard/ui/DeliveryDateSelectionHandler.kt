/*
 * Acts as a function reference bound to a PdpGiftCardViewModel receiver. When invoked with a
 * chosen GiftCardValue, it stores that value as the selection, removes "delivery_date" from the
 * selected details and passes the value to the cart updater.
 */
package app.giftcard.ui

import app.dranoto.PdpGiftCardViewModel
import giftcard.GiftCardValue
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update

class DeliveryDateSelectionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<GiftCardValue, Unit> {

    override fun invoke(digit: GiftCardValue) {
        // The cast throws ClassCastException when the bound receiver is not a
        // PdpGiftCardViewModel.
        val viewModel = this.receiver as PdpGiftCardViewModel
        viewModel.selectedValueState.value = digit
        viewModel.selectedDetailsState.update { current ->
            current - "delivery_date"
        }
        // This runs after both state writes, with the view model's own product type.
        viewModel.cartUpdater.update(
            digit,
            viewModel.productType
        )
    }
}

/*
 * Builds an add-to-bag request from the view model's selected design, selected value and e-voucher
 * details, passes it to the add-to-bag use case, then reports the addition to the tracker. Each
 * invocation reads the state flows at that moment, so it always uses the current selections.
 */
package app.dranoto

import app.dates.DatePattern as DateFormat
import app.dates.DateFormatter.formatDate
import app.bag.addtobag.ShoppingBagAddEGiftVoucherRequest as DranoToBagRequest

/**
 * Adds the selected e-voucher to the bag and tracks the addition.
 */
class AddDranoToToBagCoroutine(
    val viewModel: PdpGiftCardViewModel
) {
    suspend operator fun invoke() {
        val details = viewModel.dranoToDetailsState
        // A missing design or value gives an empty id here. The same delivery date is formatted
        // twice: AMERICAN_SHORT for the request and SHORT for tracking.
        val request = DranoToBagRequest(
            viewModel.selectedDesignState.value?.id ?: "",
            viewModel.selectedValueState.value?.id ?: "",
            details.value.recipientsName,
            details.value.sendersName,
            details.value.email,
            details.value.message,
            formatDate(details.value.selectedDeliveryDate, DateFormat.AMERICAN_SHORT)
        )
        viewModel.addToBagUseCase.attachListener(request, true)
        // The amount is parsed as a double, then truncated to Int, so "25.99" reports 25. A
        // missing or non-numeric value reports 0.
        viewModel.cartUpdater.trackGiftCardAddToCart(
            viewModel.selectedValueState.value?.value?.toDoubleOrNull()?.toInt() ?: 0,
            viewModel.selectedDesignState.value?.name ?: "",
            details.value.message,
            formatDate(details.value.selectedDeliveryDate, DateFormat.SHORT)
        )
    }
}

package app.dranoto

import app.dates.DateFormat
import app.dates.formatDate
import bag.addtobag.DranoToBagRequest

/**
 * Adds the selected e-voucher to the bag and tracks the addition.
 */
class AddDranoToToBagCoroutine(
    val viewModel: PdpGiftCardViewModel
) {
    suspend fun run() {
        val details = viewModel.dranoToDetailsState
        val request = DranoToBagRequest(
            viewModel.selectedDesignState.value?.id ?: "",
            viewModel.selectedValueState.value?.sku ?: "",
            details.value.recipientsName,
            details.value.sendersName,
            details.value.email,
            details.value.message,
            formatDate(details.value.selectedDeliveryDate, DateFormat.AMERICAN_SHORT)
        )
        viewModel.addToBagUseCase.attachListener(request, true)
        viewModel.cartUpdater.trackGiftCardAddToCart(
            viewModel.selectedValueState.value?.amount?.toDoubleOrNull()?.toInt() ?: 0,
            viewModel.selectedDesignState.value?.name ?: "",
            details.value.message,
            formatDate(details.value.selectedDeliveryDate, DateFormat.SHORT)
        )
    }
}

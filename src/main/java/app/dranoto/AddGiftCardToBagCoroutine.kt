/*
 * Commits a gift card to the shopping bag, then records the add-to-cart for tracking, reading each
 * field from the view model's current state. AddToBagCoroutine launches it with the delivery
 * details, and with the selected delivery time as amount.
 */
package app.dranoto

import app.dates.DateFormatter
import app.dates.DatePattern
import bag.addtobag.CustomItemDeliveryDetails
import bag.addtobag.ShoppingBagCustomItemRequest
import tasks.findMatchAt

class AddGiftCardToBagCoroutine(
    private val viewModel: PdpGiftCardViewModel,
    private val request: CustomItemDeliveryDetails,
    private val amount: Long?
) {
    suspend operator fun invoke() {
        // Suspends until the commit returns, so the tracking and the flag reset below run only
        // after it.
        viewModel.addToBagUseCase.commitItem(
            ShoppingBagCustomItemRequest(
                itemId = viewModel.cardDetails?.itemId.orEmpty(),
                deliveryDetails = request,
                etchedCardMessage = viewModel.voucherDetailsState.value.message,
                onWebAmount = viewModel.selectedValueState.value?.id,
                deliveryDate = viewModel.selectedDateState.value?.description,
                deliveryCharge = viewModel.selectedDateState.value?.deliveryCharge?.toInt().toString(),
                recipientLastName = viewModel.voucherDetailsState.value.lastName,
                recipientFirstName = viewModel.voucherDetailsState.value.firstName
            ), true
        )

        // The amount "25.50" parses to 25.5 and truncates to 25; a missing or unparsable value is
        // tracked as 0.
        viewModel.cartUpdater.trackGiftCardAddToCart(
            cardMessage = viewModel.voucherDetailsState.value.message,
            amount = (viewModel.selectedValueState.value?.value?.toDoubleOrNull()?.toInt() ?: 0),
            deliveryDate = amount?.let {
                DateFormatter.formatDate(
                    timeMs = it,
                    dateFormat = DatePattern.SHORT
                )
            } ?: run {
                // Used only when amount is null; a null description or no match yields an empty
                // string.
                val pattern = """(\d+(-\d+)?\s.*)""".toPattern()

                viewModel.selectedDateState.value?.description?.let { date ->
                    // First "<number>[-<number>] <text>" part of the description, trimmed
                    pattern.matcher(date).findMatchAt(0, date)?.value?.trim()
                }
            } ?: "",
        )

        // Cleared after committing, and AddToBagCoroutine sets it true again only once all its
        // checks pass.
        viewModel.isFormValidState.value = false
    }
}

/*
 * Applies a chosen delivery option in three steps: records it as the selected date, writes its
 * custom date into the validation map, then sends it to the cart updater.
 */
package app.giftcard.ui

import app.dranoto.PdpGiftCardViewModel
import giftcard.GiftCardDeliveryOption

class DeliveryDateSubmitFunction(
    private val receiver: PdpGiftCardViewModel
) : (GiftCardDeliveryOption) -> Unit {

    override fun invoke(deliveryOption: GiftCardDeliveryOption) {
        receiver.selectedDateState.value = deliveryOption

        // Retry until the map update is applied atomically
        do {
            val currentMap = receiver.validationState.value
            // A null custom date is stored as an empty string, and it replaces any earlier
            // delivery_date entry.
            val updatedMap = currentMap + ("delivery_date" to (deliveryOption.customDateValueSelected ?: ""))
        } while (!receiver.validationState.compareAndSet(currentMap, updatedMap))

        val depCartRepository = receiver.cartUpdater
        depCartRepository.updateDeliveryOption(deliveryOption)
    }
}

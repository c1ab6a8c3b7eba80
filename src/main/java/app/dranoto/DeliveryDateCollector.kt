/*
 * Copies each delivery date selection into validationState as a pair labelled "delivery_date". It
 * uses the option's customDateValueSelected, or an empty string when the selection or that field
 * is null.
 */
package app.dranoto

import giftcard.GiftCardDeliveryOption
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class DeliveryDateCollector(val viewModel: PdpGiftCardViewModel) {

    suspend fun collect() {
        viewModel.selectedDateState.collect(DeliveryDateUpdater(viewModel))
    }

    private class DeliveryDateUpdater(private val viewModel: PdpGiftCardViewModel) :
        FlowCollector<GiftCardDeliveryOption?> {
        override suspend fun emit(value: GiftCardDeliveryOption?) {
            viewModel.validationState.update {
                it + Pair("delivery_date", value?.customDateValueSelected ?: "")
            }
        }

    }

}

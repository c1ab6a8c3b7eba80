/*
 * Reacts to each selected gift card amount by narrowing the delivery options to those that fit it,
 * clearing the chosen date, setting the submit flag and recording the amount's name for
 * validation. collect suspends while selectedValueState emits and hands each value to
 * AmountUpdater.
 */
package app.dranoto

import giftcard.GiftCardValue
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class AmountCollector(private val viewModel: PdpGiftCardViewModel) {

    suspend fun collect() {
        viewModel.selectedValueState.collect(AmountUpdater(viewModel))
    }

    private class AmountUpdater(private val viewModel: PdpGiftCardViewModel) :
        FlowCollector<GiftCardValue?> {

        override suspend fun emit(value: GiftCardValue?) {

            viewModel.selectedOptions.update { list->
                val amount = value?.value?.takeIf { value != null && it.isNullOrBlank().not() }?.toDouble()
                viewModel.cardDetails?.deliveryOptions
                    ?.filter {
                            option ->
                        val maxValue = option.maxValue
                        val minValue = option.minValue

                        // Priority 3 options are kept whatever the amount; others need an amount
                        // strictly above minValue and at most maxValue, e.g. min 25 and max 100
                        // keep 50 and 100 but drop 25.
                        when {
                            option.priority == 3 -> true
                            amount == null || minValue == null || maxValue == null -> false
                            amount > minValue -> amount <= maxValue
                            else -> false
                        }
                    } ?: emptyList()
            }

            // Clearing the date makes DeliveryDateCollector, while collecting, record an empty
            // delivery_date.
            viewModel.selectedDateState.value = null

            viewModel.isSubmitting.update { _ ->
                if (value == null) {
                    false
                } else {
                    ((value.value?.toDoubleOrNull()?.toInt() ?: 0) >= 40)
                }
            }
            viewModel.validationState.update {
                it + Pair("value", value?.name ?: "")
            }
        }
    }
}

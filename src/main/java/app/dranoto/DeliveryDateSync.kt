/*
 * Prepends "delivery_date" to the gift card view model's selected details; repeated calls add
 * repeated entries.
 */
package app.dranoto

import kotlinx.coroutines.flow.update

class DeliveryDateSync(
    private val viewModel: PdpGiftCardViewModel
) {
    suspend operator fun invoke() {
        viewModel.selectedDetailsState.update { currentDetails ->
            listOf("delivery_date") + currentDetails
        }
    }
}

package app.dranoto

import kotlinx.coroutines.flow.update

class PdpExtrasCollector(
    private val viewModel: PdpGiftCardViewModel
) {
    suspend operator fun invoke() {
        // Writes under the same "details" key as PdpDetailsCollector, with the recipient's name in place of
        // address1.
        viewModel.dranoToDetailsState.collect { voucherDetails ->
            viewModel.validationState.update { prev ->
                prev + ("details" to voucherDetails.recipientsName)
            }
        }
    }

}

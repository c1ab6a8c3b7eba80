/*
 * Suspends collecting voucher details, storing each emission's address1 under the "details"
 * validation key, replacing the previous value.
 */
package app.dranoto

import kotlinx.coroutines.flow.update

class PdpDetailsCollector(
    private val viewModel: PdpGiftCardViewModel
) {
    suspend operator fun invoke() {
        viewModel.voucherDetailsState.collect { details ->
            viewModel.validationState.update { prev ->
                prev + ("details" to details.address1)
            }
        }
    }
}

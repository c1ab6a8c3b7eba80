/*
 * Watches bagStateFlow and, only when it emits UiState.Success, asks the view model to load
 * voucher details; every other state, including null, is ignored.
 */
package app.dranoto

import kotlinx.coroutines.flow.FlowCollector

class SubmitResultCollector(private val viewModel: PdpGiftCardViewModel) {

    suspend fun collect() {
        viewModel.bagStateFlow.collect(SubmitResultHandler(viewModel))
    }

    private class SubmitResultHandler(private val viewModel: PdpGiftCardViewModel) :
        FlowCollector<UiState?> {

        override suspend fun emit(value: UiState?) {
            when (value) {
                is UiState.Success -> {
                    viewModel.loadVoucherDetails()
                }

                else -> Unit
            }
        }

    }
}

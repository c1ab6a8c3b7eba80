/*
 * Searches addresses for a postcode and house number and writes the outcome into
 * PostcodeViewModel.state for collectors of its stateFlow.
 */
package app.dranoto

import app.logging.AppLogger

class GetAddresses (
    private val viewModel: PostcodeViewModel,
    private val postcode: String,
    private val houseNumber: String
) {
    suspend operator fun invoke() {
        val addresses = viewModel.repository.getAddresses(postcode, houseNumber)
        addresses.onSuccess {
            // An empty choice list counts as failure, the same as an exception: Failure keeps the
            // postcode and the tracker records a postcode error.
            if (it.addressChoices.isNotEmpty()) {
                viewModel.state.value = PostcodeViewModel.PostcodeResult.Success(it)
            } else {
                viewModel.state.value = PostcodeViewModel.PostcodeResult.Failure(postcode)
                viewModel.navigator.trackPostcodeError()
            }
        }
        addresses.exceptionOrNull()?.let {
            viewModel.state.value = PostcodeViewModel.PostcodeResult.Failure(postcode)
            viewModel.navigator.trackPostcodeError()
            AppLogger.e(it)
        }
    }
}

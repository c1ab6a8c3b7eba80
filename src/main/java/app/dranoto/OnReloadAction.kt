/*
 * Sets the bag state back to Loading, then runs the view model's API request again.
 */
package app.dranoto

class OnReloadAction(private val viewModel: PdpGiftCardViewModel) {
    suspend operator fun invoke() {
        viewModel.bagState.value = UiState.Loading
        viewModel.makeAPIRequest()
    }
}

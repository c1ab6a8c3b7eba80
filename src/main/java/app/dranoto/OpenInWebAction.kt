/*
 * Passes the given URL to the view model's repository and suspends until process returns.
 */
package app.dranoto

class OpenInWebAction(private val viewModel: PdpGiftCardViewModel, private val url: String) {
    suspend operator fun invoke() {
        viewModel.repository.process(url)
    }
}

/*
 * Replaces the page state with content built from a fetched response, then sets the current and
 * saved sort requests from the URL that was fetched.
 */
package app.deeplink2

import kotlinx.coroutines.flow.update
import plp.models.welrazo.WelraZoPlpResponse

class SuccessUrlUpdater(
    val viewModel: WelraZoPlpViewModel,
) : (WelraZoPlpResponse, String) -> Unit {
    override fun invoke(
        successData: WelraZoPlpResponse,
        url: String,
    ) {
        viewModel.pageState.update {
            viewModel.buildContentState(successData, true)
        }
        viewModel.currentSortRequest = viewModel.sortStateFactory.parse(url)
        viewModel.savedSortRequest = viewModel.currentSortRequest
    }
}

/*
 * Applies a fetched page to a successful page state by putting its items ahead of the current ones
 * and dropping repeated item numbers, and keeps the sort requests in step with the URL.
 */
package app.deeplink2

import app.plp2.PlpState
import kotlinx.coroutines.flow.update
import plp.models.welrazo.WelraZoPlpResponse

class DeduplicatingUpdater(
    val viewModel: WelraZoPlpViewModel,
) : (WelraZoPlpResponse, String) -> Unit {
    override fun invoke(
        successData: WelraZoPlpResponse,
        url: String,
    ) {
        viewModel.pageState.update {
            if (it is PlpState.SuccessState) {
                // The sort requests are set from the fetched URL only in the success branch; in
                // any other state they keep their old values.
                viewModel.currentSortRequest = viewModel.sortStateFactory.parse(url)
                viewModel.savedSortRequest = viewModel.currentSortRequest
                val newItems = viewModel.buildContentState(successData, showFilters = true).items
                // New items come first; later duplicates are dropped
                val combined = newItems + it.items
                // Example: current items [A, B], fetched [B, C] → combined [B, C, A, B] → [B, C,
                // A], so the fetched copy of B wins.
                val distinct = combined.distinctBy { item -> item.itemNumber }
                it.copy(items = distinct)
            } else {
                it
            }
        }
        // Runs in every state: it rebuilds the current request from its own URL, and the saved
        // copy is set to match.
        viewModel.currentSortRequest = viewModel.sortStateFactory.parse(viewModel.currentSortRequest.buildUrl())
        viewModel.savedSortRequest = viewModel.currentSortRequest
    }
}

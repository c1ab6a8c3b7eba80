/*
 * Forwards the held view model, summaries and listId to PlpViewModel.trackItemListViewed each time
 * it is invoked.
 */
package plp.cloud

import kotlinx.coroutines.CoroutineScope

class SolriTiaSuccessCoroutine(
    private val viewModel: PlpViewModel,
    private val summaries: ArrayList<Any>,
    private val listId: String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        PlpViewModel.trackItemListViewed(viewModel, summaries, listId)
    }
}

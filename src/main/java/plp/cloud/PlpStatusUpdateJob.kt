package plp.cloud

import app.filters2.ItemNumbersResult

internal class PlpStatusUpdateJob(
    private val response: ResourceState<ItemNumbersResult>,
    private val viewModel: PlpViewModel
) {
    /**
     * Returns normally only for a SeasonsRedirect; the cast result is not used further.
     */
    suspend fun run() {
        // Fails with a ClassCastException when the response is not a redirect state.
        response as ResourceState.SeasonsRedirect
    }
}

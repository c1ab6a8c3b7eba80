/*
 * Reads the data of the newest successful entry in the response cache and appends those items to
 * the view model's list. It also stores the next page token and requests another page for each
 * non-empty batch.
 */
package plp.cloud

import app.events.SensorEventData
import app.filters2.ItemNumbersResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update

class InitProcessItemsFromApiCoroutine(private val viewModel: PlpViewModel) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Takes the data of the last successful response in the cache
        val flowItems = ag.i_2.i(
            viewModel.responseCache.mapNotNull {
                (it.values.lastOrNull { state -> state is ResourceState.SuccessState<*> } as? ResourceState.SuccessState<*>)?.data as ItemNumbersResult?
            }
        )

        flowItems.collect(ApiItemsCollector(viewModel))
    }

    private class ApiItemsCollector(private val viewModel: PlpViewModel) : FlowCollector<ItemNumbersResult> {

        override suspend fun emit(value: ItemNumbersResult) {
            val response = value

            // A null token leaves showSearchBar as it was, because this collector only ever sets
            // it to true.
            viewModel.nextPageToken = response.pagination.nextPageToken
            if (viewModel.nextPageToken != null) {
                viewModel.showSearchBar.update { true }
            }
            val values = response.items
            // Emptiness is checked before appending, so pageIndex resets only for a batch into an
            // empty list: [] plus [a, b] resets it, but [c] plus [a, b] keeps it.
            val isEmptySearchResults = viewModel.allItems.isEmpty()
            // New items go last: allItems [c] plus values [a, b] gives [c, a, b].
            viewModel.allItems = viewModel.allItems + values
            if (isEmptySearchResults) {
                viewModel.pageIndex = 0
            }
            viewModel.updateProductMap(
                SensorEventData(
                    sensorValues = values,
                    1
                )
            )
            // An empty batch does not request another page.
            if (values.isNotEmpty()) {
                viewModel.requestNextPageIfNeeded()
            }
        }
    }
}

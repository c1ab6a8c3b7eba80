/*
 * Turns each map of ResourceState results that the source delivers into one combined ResourceState
 * and emits it to the collector. Items from every success are merged in the map's iteration order
 * with duplicates dropped, and pagination comes from the last success. The remaining fields come
 * from the first entry, which also decides whether the result is a success, an error or loading.
 */
package plp.cloud

import app.filters2.ItemNumbersResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import plp.cloud.ResourceState.ErrorState
import plp.cloud.ResourceState.LoadingState
import plp.cloud.ResourceState.SuccessState
import w00.k1_2

class PlpStateFlow(private val source: k1_2) : Flow<ResourceState<ItemNumbersResult>> {

    override suspend fun collect(collector: FlowCollector<ResourceState<ItemNumbersResult>>) {
        source.collect { map: Map<String, ResourceState<ItemNumbersResult>> ->

            val values = map.values.toList()

            val firstValue = values.firstOrNull()

            // Non-null only when the first entry is a success; its filters, sorting, title and
            // other fields are reused in the combined result.
            val firstSuccessData = (firstValue as? SuccessState<ItemNumbersResult>)?.data

            val successes = values.filterIsInstance<SuccessState<ItemNumbersResult>>()

            // distinct keeps the first occurrence by equality, e.g. items [a, b] and [b, c] from
            // two successes combine to [a, b, c]; the list is only emitted when the first entry is
            // a success.
            val combinedItems = successes.flatMap { resource ->
                resource.data.items
            }.distinct()

            // Taken from the last success in iteration order, so a later success's pagination wins
            // over earlier ones.
            val combinedPagination = successes.lastOrNull()?.data?.pagination

            // The first value decides whether the combined result is a success, an error or loading
            val modifiedErrorState: ResourceState<Unit>? = when (firstValue) {
                null -> null
                is SuccessState<ItemNumbersResult> -> SuccessState(Unit)
                is ErrorState<ItemNumbersResult> -> ErrorState(firstValue.error)
                else -> LoadingState()
            }

            // Emits the error when the first value is an error, else LoadingState when the map is
            // empty, the first value is not a success, or the last success has no pagination.
            val item: ResourceState<ItemNumbersResult> =
                if (firstSuccessData == null || combinedPagination == null || modifiedErrorState == null) {
                    if (modifiedErrorState is ErrorState<*>) ErrorState(modifiedErrorState.error) else LoadingState()
                } else {
                    if (modifiedErrorState is SuccessState<*>) {
                        // In the combined result, autoCorrectQuery and the last argument are
                        // always null and includedComponents is always empty, whatever the first
                        // success held.
                        SuccessState(
                            ItemNumbersResult(
                                items = combinedItems,
                                filters = firstSuccessData.filters,
                                totalResults = firstSuccessData.totalResults,
                                sorting = firstSuccessData.sorting,
                                title = firstSuccessData.title,
                                autoCorrectQuery = null,
                                includedComponents = emptyList(),
                                searchCategory = firstSuccessData.searchCategory,
                                pagination = combinedPagination,
                                searchBanner = firstSuccessData.searchBanner,
                                null,
                            )
                        )
                    } else if (modifiedErrorState is ErrorState<*>) {
                        ErrorState(
                            modifiedErrorState.error,
                        )
                    } else {
                        LoadingState()
                    }
                }


            // Each map from the source yields exactly one emission, so collectors receive the
            // whole merged list again every time a map arrives.
            collector.emit(item)
        }
    }
}

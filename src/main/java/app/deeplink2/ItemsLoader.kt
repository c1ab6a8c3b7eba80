/*
 * Loads the first page for the current sort request. On success it replaces the page state with
 * fresh content, tracks entry, logs an item-list analytics event and refreshes the active-filter
 * flag. On failure it logs the exception and moves the page to the error state. Entry is tracked
 * in both branches.
 */
package app.deeplink2

import app.logging.AppLogger
import app.plp2.PlpState
import kotlinx.coroutines.flow.update

class ItemsLoader(
    val viewModel: WelraZoPlpViewModel,
) {
    suspend fun load() {
        val tracker = viewModel.lifecycleTracker
        with(
            viewModel.repository
                .fetchSearchPageRetry(viewModel.currentSortRequest.buildUrl()),
        ) {
            getOrNull()?.also { plpResponse ->
                viewModel.pageState.update {
                    // The whole state is replaced, not merged, so any earlier items are discarded.
                    viewModel.buildContentState(plpResponse, showFilters = true)
                }
                tracker.trackPlpEntry()
                // At most the first 200 built analytics items go into the event payload.
                viewModel.analytics
                    .buildItems(plpResponse.results.items)
                    .take(200)
                    .let { items ->
                        viewModel.analytics.tracker.logEvent(
                            "view_item_list",
                            mapOf(
                                "items" to items,
                                "list_name" to "SALE PLP ITEMS",
                                "item_sale_event" to "vip",
                            ),
                        )
                    }
                // Runs after the new content state is set, so it reads the freshly loaded filters.
                viewModel.updateHasActiveFilters()
            }
            exceptionOrNull()?.also {
                AppLogger.tag("WelraZoPlpViewModel")
                AppLogger.e(it)
                viewModel.pageState.update {
                    PlpState.ErrorState
                }
                tracker.trackPlpEntry()
            }
        }
    }
}

package app.search.ui

import app.search.viewmodel.SearchViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Effect run when the search screen starts: reports it to analytics.
 */
internal class SearchScreenInitEffect(
    private val viewModel: SearchViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both events fire each time the effect runs, search page first. The scope argument is not
        // used.
        val analytics = viewModel.searchAnalytics
        analytics.trackSearchPage()
        analytics.trackHomepageVisited()
    }
}

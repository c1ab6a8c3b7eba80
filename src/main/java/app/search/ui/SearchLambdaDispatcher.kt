/*
 * One Function1 covers two callbacks by kind: 0 removes a recent search and logs the deletion, any
 * other kind forwards a HasTitle item to the stored function.
 */
package app.search.ui

import app.search.viewmodel.SearchViewModel
import navigation3.HasTitle

class SearchLambdaDispatcher(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as SearchViewModel
                val query = p1 as String
                viewModel.recentSearchRepository.remove(query)
                viewModel.searchAnalytics.trackSearchQueryDeleted(query)
            }
            else -> (target as (HasTitle) -> Unit).invoke(p1 as HasTitle)
        }
    }
}

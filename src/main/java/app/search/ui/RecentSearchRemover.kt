/*
 * Deletes a recent search term from the view model's repository, then records the deletion in
 * analytics.
 */
package app.search.ui

import app.search.viewmodel.SearchViewModel

class RecentSearchRemover(private val viewModel: SearchViewModel) : (String) -> Unit {
    override fun invoke(searchTerm: String) {
        viewModel.recentSearchRepository.remove(searchTerm)
        viewModel.searchAnalytics.trackSearchQueryDeleted(searchTerm)
    }
}

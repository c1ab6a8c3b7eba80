/*
 * Passes every new string straight to SearchViewModel.setSearchQuery as a (String) -> Unit.
 */
package app.search.ui

import app.search.viewmodel.SearchViewModel

class SearchQueryForwarder(
    private val viewModel: SearchViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.setSearchQuery(value)
    }
}

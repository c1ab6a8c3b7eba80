/*
 * Forwards each text change to the search view model as its query.
 */
package app.search.ui

import app.search.viewmodel.SearchViewModel

class SearchQueryCallback(
    private val viewModel: SearchViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.setSearchQuery(value)
    }
}

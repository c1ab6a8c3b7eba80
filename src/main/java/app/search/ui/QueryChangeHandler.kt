/*
 * Passes each changed query string straight to the view model's setSearchQuery and returns Unit.
 */
package app.search.ui

import app.search.viewmodel.SearchViewModel

class QueryChangeHandler(
    @JvmField val viewModel: SearchViewModel,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val query = p1 as String
        viewModel.setSearchQuery(query)
        return Unit
    }
}

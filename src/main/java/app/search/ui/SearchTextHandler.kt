/*
 * Hands the submitted text to the view model's runSearch. A non-String argument fails the cast.
 */
package app.search.ui

import app.search.viewmodel.SearchViewModel

class SearchTextHandler(
    @JvmField val viewModel: SearchViewModel,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val text = p1 as String
        viewModel.runSearch(text)
        return Unit
    }
}

package app.search.ui

import androidx.compose.ui.focus.FocusManager
import app.search.viewmodel.SearchViewModel

/** Handler that runs a search for the given query and then clears focus. */
class SearchAndClearFocusHandler(
    val viewModel: SearchViewModel,
    val focusManager: FocusManager
) : (String) -> Unit {
    override fun invoke(query: String) {
        // The search starts before focus is released.
        viewModel.runSearch(query)
        // Passing false means focus is not forced off.
        focusManager.clearFocus(false)
    }
}

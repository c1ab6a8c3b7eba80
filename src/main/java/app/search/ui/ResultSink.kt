package app.search.ui

import app.search.viewmodel.SearchViewModel

/** Result sink that publishes each received pair to the view model's state flow. */
class ResultSink(val viewModel: SearchViewModel) : (Pair<String, String>) -> Unit {
    override fun invoke(region: Pair<String, String>) {
        // Each call overwrites the held value, keeping only the latest pair.
        viewModel.sofaFlagsHolder.value = region
    }
}

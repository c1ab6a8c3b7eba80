/*
 * Dispatches one argument by kind: 0 runs a search with p1 as the query, 1 adds inline webview
 * data to the bag, and any other kind cancels the holder's scope when p1 is a throwable.
 */
package app.search.ui

import app.pdp.state.InlineWebviewData
import app.scope.ScopeHolder
import kotlinx.coroutines.cancel
import app.search.viewmodel.SearchViewModel
import totalplatform.features.pdp.viewmodel.PdpViewModel

class MissionActionHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as SearchViewModel).runSearch(query = p1 as String)
                // Unit is returned so this branch yields a value for the Any? result.
                Unit
            }
            1 -> (target as PdpViewModel).addToBagInlineData(item = p1 as InlineWebviewData)
            else -> {
                // The cast accepts null, so a null p1 leaves the scope running.
                if (p1 as Throwable? != null) (target as ScopeHolder).scope.cancel()
                Unit
            }
        }
    }
}

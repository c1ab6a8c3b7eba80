/*
 * Resets the search analytics when invoked, but only if the sales flow is enabled.
 */
package app.search.ui

import app.search.viewmodel.SearchViewModel

internal class ResetSearchAction(private val receiver: SearchViewModel) : () -> Unit {
    override fun invoke() {
        if (receiver.isSalesFlowEnabled()) receiver.searchAnalytics.reset()
    }
}

/*
 * Tracks a filter view, builds the initial request on keyword pages, normalizes the sort state and
 * then loads products on the IO dispatcher.
 */
package plp.cloud

import androidx.lifecycle.viewModelScope
import java.util.regex.Pattern
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation3.PageType
import search.plp.PLPRequest
import search.plp.Paging
import search.plp.PlpRequestProcessor

internal class PlpKeywordSearchJob(private val viewModel: PlpViewModel) {

    suspend fun run() {
        val config = viewModel.config
        viewModel.filterAnalytics.trackView()

        if (config.repository == PageType.Keyword) {
            // Three alphanumerics, a dash, three more: for example "AB1-2CD" becomes keyword
            // "AB12CD", while any other input is used unchanged; the trim affects only the match
            // test.
            val pattern = "^[A-Za-z0-9]{3}-[A-Za-z0-9]{3}$"
            val rawKeyword = config.criteriaUrl
            val matchesPattern = Pattern.compile(pattern).matcher(rawKeyword.trim()).matches()
            val keyword = if (matchesPattern) rawKeyword.replace("-", "", ignoreCase = false) else config.criteriaUrl

            val initialRequest = PLPRequest(
                requestType = PLPRequest.RequestType.KeywordSearch(keyword),
                searchTerm = "",
                features = emptyMap(),
                previousTid = "",
                plpPageInfo = null,
                paging = Paging()
            )

            // Only keyword pages replace the sort state; other page types keep whatever request it
            // already holds.
            viewModel.sortState.value = initialRequest
        }

        // Normalization runs for every page type, so loadProducts always receives the normalized
        // request.
        viewModel.sortState.update {
            PlpRequestProcessor.normalizeRequest(viewModel.filterStateMapper, it)
        }

        withContext(viewModel.ioDispatcher) {
            viewModel.loadProducts(true, viewModel.sortState.value) {
                // The status fetch is launched in viewModelScope on the IO dispatcher instead of
                // being awaited here.
                viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                    viewModel.fetchStatus(it)
                }
            }
        }
    }

}

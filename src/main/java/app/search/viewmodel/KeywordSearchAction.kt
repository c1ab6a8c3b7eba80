/*
 * Handles a submitted keyword. It first records analytics, then stores the query and resolves the
 * search type. A keyword shaped like a style id goes to style configuration, and any other keyword
 * opens search results. It is added to recent searches only when core functionality is enabled.
 */
package app.search.viewmodel

import app.logging.AppLogger
import java.util.regex.Pattern

class KeywordSearchAction(private val viewModel: SearchViewModel, private val keyword: String) {
    /**
     * Analytics runs before setSearchQuery, so it receives the query state from before this
     * keyword.
     */
    suspend operator fun invoke() {
        // Track the search event
        viewModel.searchAnalytics.trackSearch(keyword, viewModel.searchQueryState.value, viewModel.searchUiState.stateFlow.value)

        // Update search query
        viewModel.setSearchQuery(keyword)

        // Determine the search type
        val searchType = viewModel.resolveSearchType()
        AppLogger.tag("SearchViewModel")
        AppLogger.log("handleKeywordSearch searchType: $searchType")
        // Handle product search
        val styleIdPatterns = listOf(
            "\\w\\d{2}-?\\d{3}",
            "[a-zA-Z]{3}\\d{3}",
            "\\d{2}[a-zA-Z]{1}\\d{3}",
            "[a-zA-Z]{1}\\d[a-zA-Z]{1}\\d{3}",
            "\\d{1}[a-zA-Z]{2}\\d{3}",
            "[a-zA-Z]{2}\\d{4}",
            "\\d{1}[a-zA-Z]{1}\\d{4}",
            "\\d{4}[a-zA-Z]{1}\\d{1}",
            "[a-zA-Z]{1}\\d{4}[a-zA-Z]{1}",
            "[a-zA-Z]{1}\\d{2}[a-zA-Z]{1}\\d{2}",
            "[a-zA-Z]{2}\\d-\\d{3}" // 2 letter and one number  style id with required - (SL1-001)
        )
        // Builds ^\s?(p1|p2|...)\s?$, so the whole keyword must be one style id, allowing one
        // whitespace character before and after. For example, "SL1-001" and " AB1234" match, but
        // "AB12345" does not.
        val styleIdPattern = Pattern.compile(styleIdPatterns.joinToString("|", prefix = "^\\s?(", postfix = ")\\s?$"))

        // matches() tests the full keyword, not a substring.
        if (styleIdPattern.matcher(keyword).matches()) {
            SearchViewModel.getStyleConfiguration(viewModel, keyword, searchType)
        } else {
            viewModel.navigateToSearchResults(keyword, searchType)
        }

        // Add to recent searches
        if (viewModel.coreFunctionalityEnabled)  viewModel.recentSearchRepository.add(keyword)
    }
}

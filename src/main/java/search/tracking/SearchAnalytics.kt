/*
 * Lists the search screen events that callers can report, from page views and barcode use to query
 * selection, deletion and category opening.
 */
package search.tracking

import app.search.viewmodel.SearchViewModel.SearchUiState

/**
 * Interface to track Search events
 */
interface SearchAnalytics {
    fun trackSearchPage()
    fun trackBarcodeEnabled()
    fun trackSearchResult(selectedQuery: String, currentQuery: String, state: SearchUiState)
    fun trackSearchBoxOpened()
    fun trackBarcodeOpened()
    fun trackCategoryOpened(title:String)
    fun trackHomepageVisited()
    fun trackSearchQueryDeleted(searchQuery:String)

}

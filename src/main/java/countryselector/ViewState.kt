/*
 * UI state holding search text, rows to show and a scroll-to-selection flag.
 */
package countryselector

import catalog.keys.CatalogKey

sealed class ViewState {
    data class Success(
        val searchText: String = "",
        val mergedList:List<CatalogKey> = emptyList(),
        val scrollToSelected: Boolean = false,
    ) : ViewState()
}

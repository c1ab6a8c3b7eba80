/*
 * Lists suggested searches in a tagged LazyColumn whose items come from a LazyColumnItemsBuilder
 * holding the query, suggestions and click callback.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import search.ui.SuggestedSearchEntity

@Composable
fun SearchSuggestions(
    modifier: Modifier,
    suggestedSearches: List<SuggestedSearchEntity>,
    searchQuery: String,
    onClick: (String) -> Unit,
) {
    // Remembered on all three inputs, so typing a new query gives the builder the new query.
    val listItemsBuilder = remember(searchQuery, suggestedSearches, onClick) {
        // The String callback is cast unchecked, so it must only be called with String arguments.
        @Suppress("UNCHECKED_CAST")
        LazyColumnItemsBuilder(searchQuery, suggestedSearches, onClick as (Any?) -> Any?)
    }
    LazyColumn(
        modifier = modifier.testTag("SUGGESTED_SEARCHES_LIST"),
        state = rememberLazyListState(),
        content = { listItemsBuilder(this) }
    )
}

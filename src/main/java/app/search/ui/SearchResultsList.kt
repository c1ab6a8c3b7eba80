/*
 * Adds one lazy row per item, keyed by generatedId so rows keep their identity across updates.
 * Each row's click reports its own item.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import navigation2.NavigationUiModel

internal fun LazyListScope.SearchResultsList(
    data: List<NavigationUiModel>,
    modifier: Modifier,
    onSearchClick: (NavigationUiModel) -> Unit
) {
    items(data, key = { it.generatedId }) { item ->
        SearchResultList(item, modifier, ItemClickForwarder(item, onSearchClick))
    }
}

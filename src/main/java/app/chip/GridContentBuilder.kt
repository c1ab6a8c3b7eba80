/*
 * Feeds a plain item list into a LazyGridScope, emitting each element through itemContent by its
 * index.
 */
package app.chip

import androidx.compose.foundation.lazy.grid.LazyGridScope

class GridContentBuilder(
    private val items: List<Any>,
    private val itemContent: (Any) -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(
            count = items.size,
            key = null,
            span = null,
            contentType = { 1 },
            itemContent = { index -> itemContent(items[index]) },
        )
    }
}

/*
 * Fills a lazy list with one single-select option row per value state, and each row passes its own
 * value to the click callback.
 */
package app.filter

import androidx.compose.foundation.lazy.LazyListScope
import injection.ScopedHashFunction
import app.ui.components.ValueState

class FilterLazyListBuilder(
    private val items: List<ValueState>,
    private val title: String,
    private val onItemClick: (ValueState) -> Unit,
    private val selected: List<ValueState>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Each key is computed by this function from both the row's position and its item.
        val keys = ScopedHashFunction(2)
        // contentType yields null for every index, so all rows share one content type.
        scope.items(
            count = items.size,
            key = { index -> keys(index, items[index]) },
            contentType = { index ->
                items[index]
                null
            }
        ) { index ->
            val value = items[index]
            FilterOptionRow(
                title = title,
                value = value,
                onClick = { onItemClick(value) },
                singleSelect = true,
                selected = selected,
            )
        }
    }
}

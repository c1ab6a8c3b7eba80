/*
 * Fills a lazy list from range filter entries. Section entries become sticky headers that show
 * their text. Item entries become single-select option rows, and clicking a row passes its entry
 * on.
 */
package app.filter

import androidx.compose.foundation.lazy.LazyListScope
import app.chip.infoText
import app.ui.components.FilterGroup
import app.ui.components.ValueState

internal class FilterItemsBuilder(
    private val items: List<FilterGroup.SofaRangeFilterGroup.SofaRangeEntry>,
    private val title: String,
    private val onItemClick: (FilterGroup.SofaRangeFilterGroup.SofaRangeEntry.SofaRangeItem) -> Unit,
    private val selected: List<ValueState>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        items.forEachIndexed { index, entry ->
            when (entry) {
                is FilterGroup.SofaRangeFilterGroup.SofaRangeEntry.SofaRangeSection -> {
                    // The key is the value's hash plus the entry's position, so equal section
                    // values at different positions get different keys; for example, a hash of 50
                    // at index 3 gives 53.
                    scope.stickyHeader(key = entry.value.hashCode() + index) {
                        infoText(value = entry.value)
                    }
                }

                is FilterGroup.SofaRangeFilterGroup.SofaRangeEntry.SofaRangeItem -> {
                    // Items use the same key scheme, applied to their range.
                    scope.item(key = entry.range.hashCode() + index) {
                        FilterOptionRow(
                            title = title,
                            value = entry.range,
                            onClick = { onItemClick(entry) },
                            singleSelect = true,
                            selected = selected,
                        )
                    }
                }
            }
        }
    }
}

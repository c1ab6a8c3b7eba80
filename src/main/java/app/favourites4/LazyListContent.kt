/*
 * Fills a lazy list with one SelectorItem row per size option, and every row shares one selected
 * option and one onSelect callback.
 */
package app.favourites4

import androidx.compose.foundation.lazy.LazyListScope
import app.sizes.SizeSelection.SizeOption

class LazyListContent(
    val items: List<SizeOption>,
    val selected: SizeOption?,
    val onSelect: (SizeOption) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        val itemContent = SelectorItem(items, selected, onSelect)
        // Row indices run from 0 until items.size, which keeps the items[index] lookup inside
        // SelectorItem within bounds.
        p1.items(items.size) { index -> itemContent(this, index) }
    }
}

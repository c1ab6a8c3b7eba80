/*
 * Adds every choice to a lazy list as a selector row, and each row shares the same enable, select
 * and content callbacks.
 */
package app.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

class SelectorListContent(
    val items: List<Choice>,
    val isEnabled: ((Choice) -> Boolean)?,
    val onSelect: ((Choice) -> Unit)?,
    val itemContent: @Composable (Choice) -> Unit,
) : Function1<LazyListScope, Unit> {
    /**
     * A null key makes rows keyed by their position in items.
     */
    override fun invoke(p1: LazyListScope) {
        p1.items(
            count = items.size,
            key = null,
            contentType = { null },
            itemContent = { index ->
                SelectorItemsContent(items[index], isEnabled, onSelect, itemContent)
            }
        )
    }
}

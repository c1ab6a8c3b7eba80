/*
 * Fills the LazyColumn with one row per brand pair, then a final Custom row. Brand rows have no
 * key, so they are identified by position.
 */
package app.dorteza

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/** List content: one row per brand, followed by the "Custom" row. */
internal class BrandListLazyContent(
    private val brands: List<Pair<String, String>>,
    private val customSelected: MutableState<Boolean>,
    private val selectedLabel: MutableState<String>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val items = brands
        scope.items(
            count = items.size,
            key = null,
            contentType = ItemAccessor(items),
            itemContent = IndexedItemContent(items, customSelected, selectedLabel),
        )
        // This is added after the brand items, so the Custom row is always last.
        scope.item(content = CustomItemContent(customSelected))
    }
}

/*
 * Fills a LazyListScope with one row per suggested search. The items list is read as
 * SuggestedSearchEntity and itemContent as a String callback, and SuggestionRow draws each index.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListScope
import search.ui.SuggestedSearchEntity

class LazyColumnItemsBuilder(
    @JvmField val categoryId: String,
    @JvmField val items: List<*>,
    @JvmField val itemContent: Function1<Any?, Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyListScope
        @Suppress("UNCHECKED_CAST")
        val suggestions = items as List<SuggestedSearchEntity>
        @Suppress("UNCHECKED_CAST")
        val row = SuggestionRow(categoryId, suggestions, itemContent as (String) -> Unit)
        // There is no key, so rows are tracked by position. Each index's content type comes from
        // SuggestionIndexClick over the same list.
        scope.items(
            count = items.size,
            key = null,
            contentType = SuggestionIndexClick(suggestions),
            itemContent = { row(this, it) }
        )
        return Unit
    }
}

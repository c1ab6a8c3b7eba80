package app.search.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

class LazyColumnItemsBuilder(
    @JvmField val categoryId: String,
    @JvmField val items: List<*>,
    @JvmField val itemContent: Function1<Any?, Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyListScope
        // One row per element of items, tracked by position. Each row gets categoryId and the same
        // itemContent callback.
        scope.items(
            count = items.size,
            key = null,
            contentType = SuggestionIndexClick(items),
            itemContent = composableLambdaInstance(2039820996, true, SuggestionRow(categoryId, items, itemContent))
        )
        return Unit
    }
}

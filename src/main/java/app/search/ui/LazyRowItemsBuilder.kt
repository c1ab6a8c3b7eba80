package app.search.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import navigation2.MissionsUIModel

class LazyRowItemsBuilder(
    @JvmField val category: MissionsUIModel,
    @JvmField val selectedIndex: Int,
    @JvmField val content: Function2<Any?, Any?, Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val items = p1 as LazyListScope
        val itemList = category.items
        // One entry per item with no key, so rows are tracked by position. Each row gets the same
        // selectedIndex and content.
        items.items(
            count = itemList.size,
            key = null,
            contentType = ItemClickListener(itemList),
            itemContent = composableLambdaInstance(802480018, true, MissionItemRow(itemList, selectedIndex, content))
        )
        return Unit
    }
}

package app.search.ui

import androidx.compose.foundation.lazy.LazyListScope
import navigation2.MissionsUIModel

class LazyRowItemsBuilder(
    @JvmField val missions: MissionsUIModel,
    @JvmField val imageWidth: Int,
    @JvmField val onItemClick: (clickUrl: String, missionTitle: String) -> Unit,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val items = p1 as LazyListScope
        val itemList = missions.items
        // One entry per item with no key, so rows are tracked by position. Each row gets the same
        // imageWidth and onItemClick.
        val row = MissionItemRow(itemList, imageWidth, onItemClick)
        items.items(
            count = itemList.size,
            key = null,
            contentType = ItemClickListener(itemList),
            itemContent = { row(this, it) }
        )
        return Unit
    }
}

/*
 * Lets DiffUtil compare two snapshots of group items by position. Identity comes from the item ids
 * and content from equals. Both lists may hold null entries.
 */
package app.feed.ui

import androidx.recyclerview.widget.DiffUtil
import peltedor.data.PeltedorGroupItem

internal class ReelsDiffCallback(
    private val oldItems: List<PeltedorGroupItem?>,
    private val newItems: List<PeltedorGroupItem?>,
    adapter: com.fentavio.peltedor.verticalfeed.group.a_2.a_3
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Identity prefers uniqueId and falls back to id when uniqueId is null. Two null items, or
        // two items with neither id, match because both sides are null. An old item with uniqueId
        // null and id "x" matches a new item whose uniqueId is "x".
        return (oldItem?.uniqueId ?: oldItem?.id) == (newItem?.uniqueId ?: newItem?.id)
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Items are compared with equals, so changes to other fields of an item are reported as
        // content changes.
        return oldItem == newItem
    }
}

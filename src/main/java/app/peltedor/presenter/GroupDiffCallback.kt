/*
 * Tells DiffUtil how two lists of nullable groups differ. Identity uses customId when it is
 * present and falls back to id. Content equality compares id alone.
 */
package app.peltedor.presenter

import androidx.recyclerview.widget.DiffUtil
import peltedor.data.PeltedorGroupItem

internal class GroupDiffCallback(
    private val oldItems: List<PeltedorGroupItem?>,
    private val newItems: List<PeltedorGroupItem?>,
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A null entry gives a null key, so two nulls count as the same item.
        val oldItemId = oldItems[oldItemPosition]?.run { customId ?: id }
        val newItemId = newItems[newItemPosition]?.run { customId ?: id }
        return oldItemId == newItemId
    }

    /**
     * Example: same customId "x" but ids 1 and 2 gives the same item with changed contents.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition]?.id == newItems[newItemPosition]?.id
}

/*
 * Compares two story lists by item id for RecyclerView's DiffUtil, so the adapter updates only the
 * positions that were added, removed or moved.
 */
package app.galnetec

import androidx.recyclerview.widget.DiffUtil
import com.fentavio.peltedor.verticalfeed.layer.ReelsLayerContainerRecyclerView.PeltedorGroupAdapter
import peltedor.data.StoryItem

class LayerDiffCallback(
    val oldItems: List<StoryItem?>,
    val newItems: List<StoryItem?>,
    adapter: PeltedorGroupAdapter
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A null entry matches another null entry or an item whose id is null, because both sides
        // then compare null to null.
        return oldItems[oldItemPosition]?.id == newItems[newItemPosition]?.id
    }

    /**
     * Contents are judged by id alone, so an item that keeps its id is never reported as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition]?.id == newItems[newItemPosition]?.id
    }

}

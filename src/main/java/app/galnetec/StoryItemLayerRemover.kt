/*
 * Removes the view stored under an item's id. A view that is present is released, then detached
 * from the PeltedorLayerView, and the id's map entry is removed even when no view was stored.
 */
package app.galnetec

import peltedor.data.StoryLayerItem
import layerviews.BaseLayerView

/** Removes a layer view. */
internal class StoryItemLayerRemover(private val item: StoryLayerItem, private val layer: PeltedorLayerView) : Function1<MutableMap<String, BaseLayerView>, Unit> {

    override fun invoke(it: MutableMap<String, BaseLayerView>) {
        val storyLayerItem = item
        val layerView = it[storyLayerItem.id]
        if (layerView != null) {
            val container = layer
            layerView.release()
            container.removeView(layerView)
        }
        it.remove(storyLayerItem.id)
    }
}

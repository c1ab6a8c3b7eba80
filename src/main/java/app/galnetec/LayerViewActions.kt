/*
 * Holds small function objects that act on collections of quiz layers. They stop or start every
 * layer, show or hide layers other than pinned and static ones, and add one layer to a map keyed
 * by item id or to a list. Each receives its collection as the call argument, so one instance
 * works on whatever collection the caller passes.
 */
package app.galnetec

import android.view.View
import peltedor.data.StoryLayerItem
import peltedor.ui.BaseQuizLayer
import peltedor.ui.StaticQuizLayer
import peltedor.ui.PeltedorBaseQuizLayer

object LayerViewsStopAction : (Map<String, BaseQuizLayer>) -> Unit {
    override fun invoke(views: Map<String, BaseQuizLayer>) = views.values.forEach(BaseQuizLayer::stop)
}

class LayerVisibilityAction(
    private val visible: Boolean,
) : (Map<String, BaseQuizLayer>) -> Unit {
    /**
     * A layer is skipped when its peltedorLayer is pinned or it is a StaticQuizLayer. Hiding uses
     * GONE, so hidden layers take no layout space.
     */
    override fun invoke(views: Map<String, BaseQuizLayer>) {
        // Pinned and static layers keep their visibility
        views.values
            .filterNot { (it as? PeltedorBaseQuizLayer)?.peltedorLayer?.isPinned ?: false || it is StaticQuizLayer }
            .forEach { it.setVisibility(if (visible) View.VISIBLE else View.GONE) }
    }
}

object LayerListStartAction : (List<BaseQuizLayer>) -> Unit {
    override fun invoke(views: List<BaseQuizLayer>) = views.forEach(BaseQuizLayer::start)
}

class LayerMapInsertAction(
    private val layerItem: StoryLayerItem,
    private val layer: BaseQuizLayer,
) : (MutableMap<String, BaseQuizLayer>) -> Unit {
    override fun invoke(layers: MutableMap<String, BaseQuizLayer>) {
        val key = layerItem.id
        // A layer already stored under the same id is replaced, so the map holds at most one layer
        // per item id.
        layers[key] = layer
    }
}

class LayerListAddAction(
    private val layer: BaseQuizLayer,
) : (MutableList<BaseQuizLayer>) -> Unit {
    override fun invoke(views: MutableList<BaseQuizLayer>) {
        views.add(layer)
    }
}

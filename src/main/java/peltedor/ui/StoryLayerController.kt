/*
 * Holds small function objects for story layers. Two of them add a given BaseQuizLayer to a map
 * keyed by the item id or to a list. One picks out TextLayerView views, and two walk a list or a
 * map to dispose or release every layer.
 */
package peltedor.ui

import android.view.View
import peltedor.data.StoryLayerItem

class StoryLayerController {
    class LayerRegistrar(
        private val layerItem: StoryLayerItem,
        private val layer: BaseQuizLayer,
    ) : (MutableMap<Any?, Any?>) -> Unit {
        override fun invoke(map: MutableMap<Any?, Any?>) {
            map[layerItem.id] = layer
        }
    }

    class LayerListAdder(
        private val layer: BaseQuizLayer,
    ) : (MutableList<Any?>) -> Unit {
        override fun invoke(list: MutableList<Any?>) {
            list.add(layer)
        }
    }

    object StoryItemViewFilter : (View) -> Boolean {
        override fun invoke(view: View): Boolean = view is TextLayerView
    }

    object LayerListDisposer : (List<Any?>) -> Unit {
        override fun invoke(layers: List<Any?>) {
            // Each element is cast to BaseQuizLayer, so an element of any other type throws
            // ClassCastException.
            for (layer in layers) {
                (layer as BaseQuizLayer).dispose()
            }
        }
    }

    object LayerReleaser : (MutableMap<Any?, Any?>) -> Unit {
        override fun invoke(map: MutableMap<Any?, Any?>) {
            for (layer in map.values) {
                (layer as BaseQuizLayer).release()
            }
        }
    }
}

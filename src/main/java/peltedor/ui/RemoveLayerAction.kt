/*
 * Releases the BaseQuizLayer stored under the component's id, removes it from the container, then
 * drops the map entry; a missing id changes nothing.
 */
package peltedor.ui

import peltedor.data.StoryLayerItem

class RemoveLayerAction(private val component: StoryLayerItem, private val container: StoryLayerController) : Function1<MutableMap<Any?, Any?>, Unit> {
    override fun invoke(layers: MutableMap<Any?, Any?>) {
        val existing = layers[component.id] as BaseQuizLayer?
        existing?.let {
            it.release()
            container.removeView(it)
        }
        layers.remove(component.id)
    }
}

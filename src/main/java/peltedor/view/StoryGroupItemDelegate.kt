/*
 * After each assignment, even of the same value, converts the owner's item to a story group and
 * passes it to populateView; a null item passes null.
 */
package peltedor.view

import peltedor.data.PeltedorGroupItem
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class StoryGroupItemDelegate(private val owner: StoryGroupContainer) : ObservableProperty<PeltedorGroupItem?>(null) {
    override fun afterChange(property: KProperty<*>, oldValue: PeltedorGroupItem?, newValue: PeltedorGroupItem?) {
        owner.storyGroupView?.populateView(owner.peltedorGroupItem?.toStoryGroup())
    }
}

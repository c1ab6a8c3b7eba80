/*
 * Property delegate for a nullable Int that starts at null; after each change it reads the
 * toggle's selected position only when a view holder exists.
 */
package app.ui.toggle

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SelectionObserver(
    private val itemToggle: ItemToggle
) : ObservableProperty<Int?>(null) {
    override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
        // Changes made while the toggle has no view holder are ignored.
        if (itemToggle.viewHolder == null) {
            return
        }
        // The value is read but not used further
        itemToggle.selectedPosition
    }
}

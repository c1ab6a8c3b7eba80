/*
 * Property delegate that copies the manager's listView into listHolder after each assignment. When
 * the view is cleared to null, v0 is called on the view that was removed.
 */
package app.stories

import com.fentavio.peltedor.storylylist.PeltedorListRecyclerView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListViewObserver(
    private val manager: PeltedorManager,
) : ObservableProperty<PeltedorListRecyclerView?>(null) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: PeltedorListRecyclerView?,
        newValue: PeltedorListRecyclerView?
    ) {
        with(manager) {listHolder.listView = listView}
        if (newValue == null) {
            oldValue?.v0()
        }
    }
}

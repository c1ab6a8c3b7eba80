/*
 * Binds the product tile's itemNumber so callers pass only an index to the callback.
 */
package app.plp

import app.plp.viewmodel.PlpListItem

class IndexedCallback2(
    val callback: (String, Int) -> Unit,
    val model: PlpListItem.ProductTile,
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        callback(model.itemNumber, p1)
    }
}

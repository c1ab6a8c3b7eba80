/*
 * Forwards the clearance item's itemNumber with the index; the size string argument is not passed
 * on.
 */
package app.plp

import app.plp.viewmodel.PlpListItem

class SelectionCallback(
    val callback: (String, Int) -> Unit,
    val model: PlpListItem.ClearanceSuccess,
) : Function2<Int, String, Unit> {
    override fun invoke(index: Int, size: String) {
        callback(model.itemNumber, index)
    }
}

/*
 * Binds a clearance item's itemNumber, so an index-only callback forwards as (itemNumber, index).
 */
package app.plp

import app.plp2.ProductItem

class IndexedTitleCallback(
    val onIndexedTitle: (String, Int) -> Unit,
    val titleHolder: ProductItem.ClearanceSuccess
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onIndexedTitle(titleHolder.itemNumber, index)
    }
}

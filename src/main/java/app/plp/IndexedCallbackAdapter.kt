/*
 * Reorders an (index, string) callback into (itemNumber, index) for a sale item and drops the
 * string.
 */
package app.plp

import app.plp2.ProductItem

class IndexedCallbackAdapter(
    val onIndexChanged: (String, Int) -> Unit,
    val indexedItem: ProductItem.SaleSuccess
) : (Int, String) -> Unit {
    override fun invoke(index: Int, unused: String) {
        onIndexChanged(indexedItem.itemNumber, index)
    }
}

/*
 * Binds a sale item's number to a callback, so callers supply only an index.
 */
package app.plp

import app.plp2.ProductItem

class IndexCallback(private val callback: (String, Int) -> Unit, private val item: ProductItem.SaleSuccess) :
    Function1<Int, kotlin.Unit> {
    override fun invoke(index: Int) {
        callback(item.itemNumber, index)
    }
}

/*
 * Binds a sale item's number and key into a no-argument callback.
 */
package app.plp

import app.plp2.ProductItem

class TwoStringCallback(private val callback: (String, String) -> Unit, private val item: ProductItem.SaleSuccess) : Function0<Unit> {
    override fun invoke() {
        callback(item.itemNumber, item.key)
    }
}

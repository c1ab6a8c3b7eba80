/*
 * Takes an index, reads that voucher from items, then returns null.
 */
package app.giftcard.ui

import app.giftcard.model.DranoToVoucherType

internal class ItemIndexCallback(private val items: List<DranoToVoucherType>) : (Int) -> DranoToVoucherType? {
    override fun invoke(p1: Int): DranoToVoucherType? {
        items[p1]
        return null
    }
}

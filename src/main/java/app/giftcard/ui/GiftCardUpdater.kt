/*
 * Applies one of two updates chosen by kind. With kind 0, it writes the string argument into a
 * MutableState target. With any other kind, it puts a Loading entry into the given map for each
 * item, keyed by item number.
 */
package app.giftcard.ui

import androidx.compose.runtime.MutableState
import app.filters2.ItemNumbersItem
import app.plp2.ProductItem

class GiftCardUpdater(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val state = target as MutableState<String>
                state.value = p1 as String
            }
            else -> {
                val items = target as List<ItemNumbersItem>
                val productMap = p1 as MutableMap<String, ProductItem>
                // A repeated item number overwrites the earlier Loading entry, leaving one entry
                // per number.
                items.forEach { item ->
                    productMap[item.itemNumber] = ProductItem.Loading(item)
                }
            }
        }
    }
}

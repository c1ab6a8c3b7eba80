/*
 * Overwrites entries of a product map keyed by item number with error items, one per given
 * descriptor.
 */
package plp.cloud

import app.filters2.ItemNumbersItem
import app.plp2.ProductItem
import unnamed.HashHelper

class ErrorStateUpdater(
    private val errorItems: List<ItemNumbersItem>,
) : (MutableMap<String, ProductItem>) -> Unit {
    override fun invoke(currentMap: MutableMap<String, ProductItem>) {
        // Duplicate item numbers collapse to one entry, and the last descriptor's type wins.
        errorItems.forEach { itemNumbersItem ->
            currentMap[itemNumbersItem.itemNumber] = ProductItem.Error(
                itemNumber = itemNumbersItem.itemNumber,
                type = itemNumbersItem.type,
                stableId = HashHelper.concat(itemNumbersItem.itemNumber, "_error")
            )
        }
    }
}

/*
 * Forwards a size selection to onValueChange with the stock option at the given index, unless that
 * option's status is "Currently Unavailable".
 */
package shoppingbag.ui

import app.bag2.BagItemData
import app.product.model.StockOptions

class SizeSelectionHandler(private val itemState: BagItemData, private val onValueChange: (StockOptions, String) -> Unit) : Function2<Int, String, Unit> {
    override fun invoke(listSize: Int, selection: String) {
        // An index outside options throws, and the status match is case-sensitive.
        itemState.options[listSize].let {
            if (!it.status.equals("Currently Unavailable", false)) {
                onValueChange(it, selection)
            }
        }
    }
}

/*
 * Click handler that passes the option's itemNumber and then its key to onOptionSelected, in that
 * order.
 */
package app.plp

import app.plp2.ProductItem

class PlpOptionClickAction(
    val onOptionSelected: Function2<String, String, Unit>,
    val option: ProductItem.Lite,
) : Function0<Unit> {
    override fun invoke() {
        onOptionSelected(option.itemNumber, option.key)
    }
}

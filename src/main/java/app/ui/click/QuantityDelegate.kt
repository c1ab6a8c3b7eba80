/*
 * Quantity starts at 1. After every assignment, it writes the new number into the quantity text
 * and passes it to updateQuantity with true.
 */
package app.ui.click

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class QuantityDelegate(
    private val owner: WelviZa,
) : ObservableProperty<Int>(1) {

    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        owner.quantityText.text = newValue.toString()
        owner.updateQuantity(newValue, true)
    }
}

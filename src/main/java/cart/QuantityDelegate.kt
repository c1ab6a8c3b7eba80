package cart

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/** Observes the quantity of the [CartItemView] and updates its quantity text and decrease button.
 *
 * @property cartItemView The [CartItemView] that the [QuantityDelegate] is the delegate of.
 */
class QuantityDelegate(private val cartItemView: CartItemView) : ObservableProperty<Int>(1) {
    /**
     * Runs on every assignment, even of an equal value, but not for the initial 1, so the views
     * keep their factory state until the first set.
     */
    override fun afterChange(
        property: KProperty<*>,
        oldValue: Int,
        newValue: Int
    ) {
        // Sets the quantity to the quantity view.
        cartItemView.quantityTv.text = "$newValue"

        // Checks if the quantity is higher than zero to change the UI of the decrease button.
        cartItemView.decreaseButton.isEnabled = newValue > 0

        // Sets the alpha to the [CartItemView.decreaseButton] according to whether it's enabled or not.
        cartItemView.decreaseButton.alpha = if (newValue > 0) 1f else 0.3f
    }
}

/*
 * An observable CartState property that calls CheckoutSummary.applyState with the new value after
 * every assignment, even when the value is unchanged.
 */
package app.sheet

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class StateDelegate(
    initialValue: CartState,
    private val summary: CheckoutSummary
) : ObservableProperty<CartState>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: CartState,
        newValue: CartState
    ) { CheckoutSummary.applyState(newValue, summary) }
}

/*
 * Calls the owner's applyState with the new value after every assignment, even one equal to the
 * old value.
 */
package app.ui.click

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class StateDelegate(
    private val owner: WelviZa,
    initial: ErrorReporter,
) : ObservableProperty<ErrorReporter>(initial) {

    override fun afterChange(property: KProperty<*>, oldValue: ErrorReporter, newValue: ErrorReporter) {
        owner.applyState(newValue)
    }
}

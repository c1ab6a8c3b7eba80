/*
 * Kind 0 stores the value as the Boolean of a MutableState target. Any other kind passes the value
 * as a String to the view model's onOptionChange. A mismatched target or value type throws a
 * ClassCastException.
 */
package app.plp

import androidx.compose.runtime.MutableState
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel

class PlpValueCallback(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { val s = target as MutableState<Boolean>; s.value = value as Boolean }
            else -> { val s = target as PdpSofaViewModel; s.onOptionChange(value as String) }
        }
    }
}

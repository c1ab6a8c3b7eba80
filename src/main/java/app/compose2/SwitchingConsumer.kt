/*
 * Holds two callbacks chosen by kind: one reports true to a boolean callback, the other stores a
 * LongValue into a MutableState.
 */
package app.compose2

import androidx.compose.runtime.MutableState
import app.unit.LongValue

class SwitchingConsumer(
    private val target: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val callback = target as (Boolean) -> Unit
                // p1 plays no part; the callback always receives true.
                callback.invoke(true)
                return Unit
            }
            else -> {
                // Any kind other than 0 expects p1 to be a LongValue and replaces the state's
                // value with it.
                val state = target as MutableState<LongValue>
                val value = p1 as LongValue
                state.value = value
                return Unit
            }
        }
    }
}

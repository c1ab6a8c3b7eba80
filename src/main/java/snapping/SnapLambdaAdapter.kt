/*
 * One function object whose work depends on kind. Kind 0 subtracts each Float delta from a shared
 * Ref.FloatRef and passes the remainder to a (Float) -> Unit callback, then returns Unit. Any
 * other kind builds a listener from a View and a no-argument action through f3.t8_2.a and returns
 * the result of f3.t8_2.b. The casts are unchecked, so kind must match the callback and payload
 * types, or the first use throws.
 */
package snapping

import android.view.View
import kotlin.jvm.internal.Ref

internal class SnapLambdaAdapter(
    private val kind: Int,
    private val callback: Function<*>,
    private val payload: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val remaining = payload as Ref.FloatRef
                val onDelta = callback as (Float) -> Unit
                val delta = p1 as Float
                // Example: remaining 100 and delta 30 leave 70, which is passed to onDelta.
                remaining.element -= delta
                onDelta(remaining.element)
            }
            else -> {
                val view = payload as View
                val action = callback as () -> Unit
                val listener = f3.t8_2.a(view, action)
                return f3.t8_2.b(listener)
            }
        }
        return Unit
    }
}

/*
 * A function object switched on kind. Kind 0 subtracts each Float delta from a shared Ref.FloatRef
 * and reports the remainder. Any other kind stores an incoming SizeItem in a MutableState and then
 * calls a no-argument callback. The argument roles differ between the kinds: in kind 0, callback
 * holds the FloatRef and target holds the lambda. In the other kind, callback is the lambda and
 * target is the state.
 */
package snapping

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import app.size.SizeItem

internal class SnapSizeUpdater(
    private val kind: Int,
    private val callback: Any?,
    private val target: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val remaining = callback as Ref.FloatRef
                val onDelta = target as (Float) -> Unit
                val delta = p1 as Float
                remaining.element -= delta
                onDelta(remaining.element)
            }
            else -> {
                val onSizeChanged = callback as () -> Unit
                val state = target as MutableState<SizeItem>
                val size = p1 as SizeItem
                // The state is written before the callback runs, so onSizeChanged reads the new
                // size.
                state.value = size
                onSizeChanged()
            }
        }
        return Unit
    }
}

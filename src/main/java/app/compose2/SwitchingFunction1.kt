/*
 * Holds three callbacks chosen by kind: report true to a boolean callback, look up a size key by
 * index, or dispose a releasable. Mismatched target or argument types throw ClassCastException.
 */
package app.compose2

import app.resource.Releasable
import app.size.SizeItem

class SwitchingFunction1(
    private val target: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val callback = target as (Boolean) -> Unit
                callback.invoke(true)
                return Unit
            }
            1 -> {
                // Returns the key of the SizeItem at index p1; an index out of range throws.
                return (target as java.util.ArrayList<SizeItem>).get(p1 as Int).key
            }
            else -> {
                // Any kind other than 0 or 1 disposes the target whether or not p1 carries a
                // Throwable.
                val releasable = target as Releasable
                val e = p1 as Throwable?
                releasable.dispose()
                return Unit
            }
        }
    }
}

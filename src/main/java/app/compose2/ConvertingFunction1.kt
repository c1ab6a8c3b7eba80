/*
 * Packs four one-argument callbacks into one class, with kind choosing the branch. Target and
 * argument are cast inside each branch, so a kind paired with the wrong target or argument type
 * throws ClassCastException when invoked.
 */
package app.compose2

import androidx.compose.runtime.MutableState
import app.layout.ContentSource
import app.layout.Swatch

class ConvertingFunction1(
    private val target: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 reads p1 as an index and returns the first element of that pair, e.g.
                // index 1 of [("S",x),("M",y)] gives "M"; an index out of range throws.
                return (target as List<Pair<*, *>>).get(p1 as Int).first as String
            }
            1 -> {
                val map = target as Map<*, *>
                val entry = p1 as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // The identity check writes "(this Map)" for a map that holds itself, so toString
                // does not recurse. An ordinary entry a→1 gives "a=1".
                builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return builder.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            2 -> {
                val title = target as MutableState<String>
                val newTitle = p1 as String
                // Writing the state's value notifies Compose readers of the title.
                title.value = newTitle
                return Unit
            }
            else -> {
                // Any kind other than 0, 1 or 2 wraps the target ContentSource in a new Swatch.
                val source = target as ContentSource
                return Swatch(source)
            }
        }
    }
}

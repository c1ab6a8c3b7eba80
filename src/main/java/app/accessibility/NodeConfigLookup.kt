package app.accessibility

import androidx.compose.ui.semantics.SemanticsNode
import g5.c0_2

/** Tells whether the semantics configuration of a [SemanticsNode] holds the [c0_2.A] key. */
object NodeConfigLookup : Function1<Any, Any?> {
    override fun invoke(node: Any): Any? {
        // The cast throws ClassCastException for any argument that is not a SemanticsNode.
        val n = node as SemanticsNode
        return n.k().a.b(c0_2.A)
    }
}

/*
 * Creates layers through a parent context and records each one, so that disposeAll can later
 * release them all in one pass. Each release goes back through b to the parent context.
 * parentContext has to be set before a is called.
 */
package render

import f4.l1_2

import w1.e0_2

class GraphicsContextHolder : l1_2 {
    /** Layers created through this holder, released together by [disposeAll]. */
    @JvmField
    var layers: e0_2<i4.b_2>? = null

    @JvmField
    var parentContext: l1_2? = null

    override fun a(): i4.b_2 {
        val parent = parentContext
        if (parent == null) {
            v4.a_2.b("GraphicsContext not provided")
        }
        val layer = parent!!.a()
        val contexts = layers
        // The list is created only when the first layer arrives, with capacity one; later layers
        // are appended to it.
        if (contexts == null) {
            e0_2<i4.b_2>(1).also { contexts2 ->
                contexts2.g(layer)
                layers = contexts2
            }
            return layer
        }
        contexts.g(layer)
        return layer
    }

    override fun b(layer: i4.b_2) {
        parentContext?.b(layer)
    }

    fun disposeAll() {
        val g = layers ?: return
        val content = g.a
        val size = g.b
        for (i in 0 until size) {
            b(content[i] as i4.b_2)
        }
        g.j()
    }
}

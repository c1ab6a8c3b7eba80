package app.module

import b2.r2_2
import z20.a_2

/** Module whose definitions are registered by its declaration block. */
object DefaultSettings {
    /**
     * Built once when the object first loads; the declaration fills the module before it is
     * exposed.
     */
    val defaults: a_2 = run {
        val declaration = r2_2(1)
        val module = a_2(0)
        declaration.invoke(module)
        module
    }
}

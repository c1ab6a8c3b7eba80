package app.module

import b2.r2_2
import org.koin.core.module.Module

/** Module whose definitions are registered by its declaration block. */
object DefaultSettings {
    /**
     * Built once when the object first loads; the declaration fills the module before it is
     * exposed.
     */
    val defaults: Module = run {
        val declaration = r2_2(1)
        val module = Module(0)
        declaration.invoke(module)
        module
    }
}

package app.di12

import modules.ModuleBuilder
import org.koin.core.module.Module

object ModuleHolder {
    val module: Module

    /**
     * Runs once, on first access. module is assigned only after declaration has filled it.
     */
    init {
        val declaration = ModuleBuilder(1)
        val created = Module(false)
        declaration.invoke(created)
        module = created
    }
}

/*
 * On first use of the object, builds one ModuleScope, lets ModuleDefinition(1) configure it, and
 * only then publishes the configured scope as defaultModule.
 */
package app.di19

import di.ModuleScope
import modules.ModuleDefinition

object ModuleHolder {
    @JvmField
    val defaultModule: ModuleScope

    init {
        val configure = ModuleDefinition(1)
        val moduleScope = ModuleScope(0)
        configure.invoke(moduleScope)
        defaultModule = moduleScope
    }
}

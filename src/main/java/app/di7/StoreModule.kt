/*
 * Declares a module with one scope named storeRealm, filled by ModuleBindings(0).
 */
package app.di7

import module.ModuleScope
import qualifier.QualifierName

object StoreModule {
    val storeModule = ModuleScope(0).apply {
        scope(QualifierName("storeRealm"), ModuleBindings(0))
    }
}

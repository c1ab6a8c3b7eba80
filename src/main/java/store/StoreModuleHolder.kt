/*
 * Builds one Koin module on first access of the object, declaring a scope qualified "storeRealm"
 * that StoreModuleDefinition fills.
 */
package store

import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

object StoreModuleHolder {
    val sizeGuideModule: Module

    init {
        val module: Module = Module(false)
        val qualifier: Qualifier = StringQualifier("storeRealm")
        module.scope(qualifier, StoreModuleDefinition())
        sizeGuideModule = module
    }
}

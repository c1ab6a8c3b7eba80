/*
 * StoreModules calls this with a new module. It hands module.d the qualifier built from
 * "storeRealm" together with a StoreScope. It then registers StoreViewModelFactory's definition
 * under the root scope qualifier.
 */
package app.storefront.di

import filechooser.FileChooserHandler

/**
 * Registers the "storeRealm" scope and a root-scoped factory for [FileChooserHandler].
 */
class RealmModule : Function1<org.koin.core.module.Module, Unit> {

    override fun invoke(module: org.koin.core.module.Module) {
        module.d(c30.b_2("storeRealm"), StoreScope())

        val definition = StoreViewModelFactory()
        // Factory kind makes Koin build a new FileChooserHandler on each request instead of
        // caching one.
        val kind = org.koin.core.definition.Kind.Factory
        val type = FileChooserHandler::class
        val scopeQualifier = org.koin.core.registry.ScopeRegistry.rootScopeQualifier
        u70.m_2.a(org.koin.core.definition.BeanDefinition(scopeQualifier, type, null, definition, kind), module)
    }

}

/*
 * Adds a root-scoped WelraZoBagMapper definition built by StoreFactory to the given Koin module,
 * indexed under its primary type. It then pairs the storeRealm qualifier with
 * FavouriteScopeModule.
 */
package app.di.favourites

import app.allaro.WelraZoBagMapper

/**
 * Registers a WelraZoBagMapper singleton, then declares the storeRealm scope filled by
 * FavouriteScopeModule.
 */
class RealmStoreModule : (org.koin.core.module.Module) -> Unit {
    override fun invoke(realmModule: org.koin.core.module.Module) {
        // With Kind.Singleton, StoreFactory runs once and later lookups share that mapper.
        val definition = org.koin.core.definition.BeanDefinition(
            org.koin.core.registry.ScopeRegistry.rootScopeQualifier,
            WelraZoBagMapper::class,
            null,
            StoreFactory(),
            org.koin.core.definition.Kind.Singleton,
        )
        realmModule.indexPrimaryType(org.koin.core.instance.SingleInstanceFactory(definition))

        realmModule.d(c30.b_2("storeRealm"), FavouriteScopeModule())
    }
}

/*
 * Adds a scoped ClassicApiFactory, built from the resolution parameters, to a Koin scope
 * declaration. It is indexed under ClassicApiFactory and, through eb.n_2.d, also under SyncSource.
 * StoreModules applies it to the same storeRealm qualifier that RealmStoreModule uses for
 * FavouriteScopeModule.
 */
package app.di.favourites

import app.compose.settings.ClassicApiFactory
import app.sync.SyncSource
import kotlin.reflect.KClass

class ShareScopeModule : Function1<org.koin.dsl.ScopeDSL, Unit> {
    override fun invoke(createShareScope: org.koin.dsl.ScopeDSL) {
        val apiFactoryDefinition: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ClassicApiFactory = { _, params ->
            ClassicApiFactory(params)
        }
        val factory = org.koin.core.instance.ScopedInstanceFactory(
            org.koin.core.definition.BeanDefinition(createShareScope.scopeQualifier, ClassicApiFactory::class, null, apiFactoryDefinition, org.koin.core.definition.Kind.Scoped),
        )
        val module = createShareScope.module
        module.indexPrimaryType(factory)
        // Registers the scoped definition under the bound type as well
        eb.n_2.d(v20.d_2(module, factory), arrayOf<KClass<*>>(SyncSource::class))
    }
}

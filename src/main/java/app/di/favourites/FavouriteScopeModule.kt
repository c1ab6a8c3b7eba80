/*
 * Fills a Koin scope declaration with two scoped definitions. One is a CardType produced by
 * DefinitionFunction(0); the other is a SyncOperations produced by ScopedVipFactory from the
 * resolution parameters. Each is wrapped in a ScopedInstanceFactory and indexed under its primary
 * type on the scope's module. RealmStoreModule attaches this to the storeRealm qualifier.
 */
package app.di.favourites

import app.sync.SyncOperations
import app.compose.settings.ScopedVipFactory
import app.models.CardType
import kotlin.reflect.KClass

class FavouriteScopeModule : Function1<org.koin.dsl.ScopeDSL, Unit> {
    override fun invoke(createShareScope: org.koin.dsl.ScopeDSL) {
        val scopeQualifier = createShareScope.scopeQualifier
        val cardTypeFactory = org.koin.core.instance.ScopedInstanceFactory(
            org.koin.core.definition.BeanDefinition(scopeQualifier, CardType::class, null, DefinitionFunction(0), org.koin.core.definition.Kind.Scoped),
        )
        val module = createShareScope.module
        module.indexPrimaryType(cardTypeFactory)
        // The scope argument is ignored. Being Scoped, each scope instance keeps the one built
        // from the parameters of its first resolution.
        val operationsDefinition: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> SyncOperations = { _, params ->
            ScopedVipFactory(params)
        }
        val operationsFactory = org.koin.core.instance.ScopedInstanceFactory(
            org.koin.core.definition.BeanDefinition(scopeQualifier, SyncOperations::class, null, operationsDefinition, org.koin.core.definition.Kind.Scoped),
        )
        module.indexPrimaryType(operationsFactory)
        // Registers the scoped definition under the bound type as well
        eb.n_2.d(v20.d_2(module, operationsFactory), arrayOf<KClass<*>>(SyncOperations::class))
    }
}

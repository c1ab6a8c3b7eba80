/*
 * Builds a Koin module with one scoped definition. Inside the storeRealm scope, EventRepository is
 * provided by EpinRedeemContent variant 1, with one instance per scope.
 */
package app.store.di

import app.api.EventRepository
import app.epin3.EpinRedeemContent

val storeModule: org.koin.core.module.Module = org.koin.core.module.Module(0).also { module ->
    val storeRealm = c30.b_2("storeRealm")
    val scopeDsl = org.koin.dsl.ScopeDSL(storeRealm, module)
    val definition = org.koin.core.definition.BeanDefinition(scopeDsl.scopeQualifier, EventRepository::class, null, EpinRedeemContent(1), org.koin.core.definition.Kind.Scoped)
    scopeDsl.module.indexPrimaryType(org.koin.core.instance.ScopedInstanceFactory(definition))
    module.scopes.add(storeRealm)
}

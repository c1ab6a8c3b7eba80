package app.di16

import androidx.lifecycle.a1_2
import common.commonModule
import config.PdpConfig
import factories.ScopedDefinitionFactory
import factories.SingleDefinitionFactory
import feature.featureModule
import feature.featureScopeModule
import app.details.CollapseFunction
import handlers.CustomerServiceClickHandler
import kotlinx.serialization.json.Json
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin module with the definitions scoped to the "storeRealm" scope.
 */
val storeRealmModule: Module = module {
    // One a1_2 instance is created per "storeRealm" scope instance and is shared only within that
    // scope.
    scope(named("storeRealm")) {
        scoped<a1_2>(definition = ScopedDefinitionFactory(4))
    }
}

val uiModules: List<Module> = listOf(
    navigationModule,
    koinModule,
    sharedScopeModule,
    sharedModule,
    featureModule,
    module {
        // Registered as a single, so every injection of PdpConfig receives the same instance for
        // the container's lifetime.
        single<PdpConfig>(definition = SingleDefinitionFactory(2))
    },
    featureScopeModule,
    commonModule
)

val appModules: Module = module(moduleDeclaration = CustomerServiceClickHandler(2))

val repositoryModule: Module = module {
    // Single definition, so Json is created once and reused for every injection.
    single<Json>(definition = CollapseFunction(2))
}

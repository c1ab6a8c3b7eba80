package app.di4

import app.di.ScopeDeclarations
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Declares the navigation mapper singleton and the "storeRealm" scope.
 */
class ServiceModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // single keeps one NavigationMapper for the whole container, so every injection shares it.
        module.single(definition = SingletonFactory())

        module.scope(named("storeRealm"), ScopeDeclarations(1))
    }
}

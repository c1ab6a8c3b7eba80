package app.di4

import app.navigation.NavItemBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ScopedFactory : (Scope, ParametersHolder) -> NavItemBuilder {
    /**
     * Each call builds a new NavItemBuilder; scope and parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavItemBuilder {
        return NavItemBuilder()
    }
}

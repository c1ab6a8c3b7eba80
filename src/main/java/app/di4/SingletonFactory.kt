package app.di4

import app.navigation.NavigationMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SingletonFactory : (Scope, ParametersHolder) -> NavigationMapper {
    /**
     * Scope and parameters are ignored; the mapper is one stateless object.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavigationMapper {
        return NavigationMapper
    }
}

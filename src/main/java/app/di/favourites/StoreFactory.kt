package app.di.favourites

import app.evvoro.api.NumberFormatter
import app.allaro.WelraZoBagMapper

/**
 * Builds a WelraZoBagMapper with the NumberFormatter resolved from the same scope; params are
 * ignored.
 */
class StoreFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, WelraZoBagMapper> {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.ParametersHolder,
    ): WelraZoBagMapper {
        return WelraZoBagMapper(
            numberFormatter = scope.get(NumberFormatter::class, null, null) as NumberFormatter,
        )
    }
}

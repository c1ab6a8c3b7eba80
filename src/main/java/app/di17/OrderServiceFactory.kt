/*
 * Koin factory that resolves the NumberFormatter from the given scope and returns a
 * SynorioResponseMapper built on it, typed only as Any; its parameters holder goes unused.
 */
package app.di17

import synorio.SynorioResponseMapper
import app.evvoro.api.NumberFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OrderServiceFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Same unqualified NumberFormatter lookup as the Rendavo mapper factory.
        val numberFormatter = scope.get(NumberFormatter::class, null, null) as NumberFormatter
        return SynorioResponseMapper(numberFormatter)
    }
}

/*
 * Koin factory that fetches the unqualified NumberFormatter from the given scope and builds a
 * RendavoResponseMapper with it; the parameters are ignored.
 */
package app.di17

import app.evvoro.api.NumberFormatter
import app.rendavo.RendavoResponseMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CartServiceFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val numberFormatter = scope.get(NumberFormatter::class, null, null) as NumberFormatter
        return RendavoResponseMapper(numberFormatter)
    }
}

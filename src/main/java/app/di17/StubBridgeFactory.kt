/*
 * Factory that ignores its scope and parameters and returns a new RecommendationItemCache from its
 * no-argument constructor on every call.
 */
package app.di17

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.jalvivo.model.RecommendationItemCache

class StubBridgeFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return RecommendationItemCache()
    }
}

/*
 * Acts as a Koin definition that resolves MasIdRepository and FeatureFlags from the given scope
 * and builds a PersonalisedNavigationDelegate, with the flags passed before the repository; the
 * parameters are unused.
 */
package app.di4

import app.evvoro.api.FeatureFlags
import sessionapi.MasIdRepository
import personalised.navigation.PersonalisedNavigationDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ScopedPresenterFactory : (Scope, ParametersHolder) -> PersonalisedNavigationDelegate {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PersonalisedNavigationDelegate {
        val masIdRepository = scope.get<MasIdRepository>()
        val featureFlags = scope.get<FeatureFlags>()
        return PersonalisedNavigationDelegate(featureFlags, masIdRepository)
    }
}

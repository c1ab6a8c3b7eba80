package app.locator

import navigation.tabs.TabResolver
import navigation3.ServiceLocator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of the "storeRealm" scope's ServiceLocator: the screen-to-tab resolver. */
class ServiceLocatorFunction(val kind: Int) : (Scope, ParametersHolder) -> ServiceLocator {
    override fun invoke(scope: Scope, params: ParametersHolder): ServiceLocator = TabResolver()
}

/*
 * Koin definition that supplies an AppVersionBus as a new SyncOperations, taking nothing from the
 * scope or parameters.
 */
package di

import app.sync.SyncOperations
import appversion.AppVersionBus
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalePlpViewModelDefinitions : (Scope, ParametersHolder) -> AppVersionBus {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AppVersionBus {
        return SyncOperations()
    }
}

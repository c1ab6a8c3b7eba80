/*
 * Koin definition that supplies a PopUpAlertSyncManager by building an EarlyAccessProvider around
 * the scope's settings store.
 */
package di

import app.appcontrol.EarlyAccessProvider
import app.evvoro.api.ConfigFetcher as PopUpAlertSyncManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalePlpMapperDefinitions : (Scope, ParametersHolder) -> PopUpAlertSyncManager {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PopUpAlertSyncManager {
        // The declared return type is the alias, so Koin registers this under
        // PopUpAlertSyncManager.
        return EarlyAccessProvider(
            settingsStore = scope.get(),
        )
    }
}

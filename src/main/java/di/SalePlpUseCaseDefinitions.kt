/*
 * Koin definition supplying the GeofencePermissionChecker as a FirebaseAbTestFlags built from the
 * scope's build config and flags sink.
 */
package di

import app.appcontrol.FirebaseAbTestFlags
import app.evvoro.api.SettingsStore as GeofencePermissionChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalePlpUseCaseDefinitions : (Scope, ParametersHolder) -> GeofencePermissionChecker {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GeofencePermissionChecker {
        // FeatureFlagStore injects this single lazily.
        return FirebaseAbTestFlags(
            buildConfig = scope.get(),
            flagsSink = scope.get()
        )
    }
}

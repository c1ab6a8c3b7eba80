/*
 * Koin definition building a FeatureFlagStore from the application context and the
 * GeofencePermissionChecker.
 */
package di

import app.evvoro.api.SettingsStore as GeofencePermissionChecker
import app.connectivity.FeatureFlagStore
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalePlpDataDefinitions : (Scope, ParametersHolder) -> FeatureFlagStore {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FeatureFlagStore {
        // inject yields a Koin Lazy, so the checker is resolved only on first use, not while this
        // store is being built.
        return FeatureFlagStore(
            context = scope.androidApplication().applicationContext,
            lazyConfig = scope.inject<GeofencePermissionChecker>()
        )
    }
}

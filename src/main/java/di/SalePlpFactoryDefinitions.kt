/*
 * Koin definition that builds AppControl from the Android application and five collaborators taken
 * from the scope.
 */
package di

import app.appcontrol.AppControl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalePlpFactoryDefinitions : (Scope, ParametersHolder) -> AppControl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AppControl {
        // Each scope.get() resolves by the constructor parameter's type, so each of those types
        // must be registered in a loaded module or creation fails.
        return AppControl(
            application = scope.androidApplication(),
            settings = scope.get(),
            json = scope.get(),
            requestFactory = scope.get(),
            sessionTracker = scope.get(),
            featureFlagStore = scope.get()
        )
    }
}

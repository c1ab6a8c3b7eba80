/*
 * Builds AppFeatureViewModel for Koin, resolving all five constructor dependencies from the scope
 * by type. Passed parameters are ignored, so each dependency must be registered.
 */
package app.di16

import app.feature.AppFeatureViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RouteViewModelFactory : (Scope, ParametersHolder) -> AppFeatureViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder) =
        AppFeatureViewModel(
            snackbarHost = scope.get(),
            appSetup = scope.get(),
            onboardingViewModel = scope.get(),
            analytics = scope.get(),
            preferences = scope.get()
        )
}

package app.di16

import app.feature.AppFeatureViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RouteViewModelFactory : (Scope, ParametersHolder) -> AppFeatureViewModel {

    /**
     * Every argument, including onboardingViewModel, is resolved from the scope and must have a
     * loaded definition.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        AppFeatureViewModel(
            snackbarHost = p1.get(),
            appSetup = p1.get(),
            onboardingViewModel = p1.get(),
            analytics = p1.get(),
            preferences = p1.get()
        )
}

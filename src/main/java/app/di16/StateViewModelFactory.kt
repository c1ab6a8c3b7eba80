/*
 * Builds PersonalShopperViewModel for Koin, resolving all four constructor dependencies from the
 * scope by type and ignoring passed parameters.
 */
package app.di16

import app.cyvotra.PersonalShopperViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StateViewModelFactory : (Scope, ParametersHolder) -> PersonalShopperViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder) =
        PersonalShopperViewModel(
            localeDataProvider = scope.get(),
            urlRouter = scope.get(),
            analyticsTracker = scope.get(),
            chatClient = scope.get()
        )
}

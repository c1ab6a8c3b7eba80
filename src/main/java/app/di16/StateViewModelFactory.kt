package app.di16

import app.cyvotra.PersonalShopperViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StateViewModelFactory : (Scope, ParametersHolder) -> PersonalShopperViewModel {

    /**
     * All four dependencies come from the scope and the parameters are ignored, so callers pass
     * none.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        PersonalShopperViewModel(
            localeDataProvider = p1.get(),
            urlRouter = p1.get(),
            analyticsTracker = p1.get(),
            chatClient = p1.get()
        )
}

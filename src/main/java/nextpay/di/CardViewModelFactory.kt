/*
 * Builds the home page view model from nine constructor arguments. All but one are resolved from
 * the Koin scope by type.
 */
package nextpay.di

import app.evvoro.api.ContentService
import app.homepage.HomePageViewModel
import app.models.CardType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/** View model definition for the home page. */
class CardViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val contentService = scope.get<ContentService>()
        // The fourth argument is the content service's config for the scope's CardType. Each
        // scope.get() infers its type from its position, so this order must match the constructor.
        return HomePageViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            contentService.config.configFor(scope.get<CardType>()),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}

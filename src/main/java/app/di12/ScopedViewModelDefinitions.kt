/*
 * Builds, by kind, either an early sale decorator from a content fetcher or the main activity view
 * model from four scope dependencies. Call parameters are ignored.
 */
package app.di12

import plp.earlysale.EarlySaleDecorator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uk.co.welnevio.android.MainActivityViewModel

// Koin definitions merged into one function; [kind] selects the one that is built.
class ScopedViewModelDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        0 -> {
            EarlySaleDecorator(
                contentFetcher = scope.get(),
            )
        }
        else -> {
            // Every kind other than 0 builds this view model, and each of its four arguments must
            // be defined in the scope or resolution fails.
            MainActivityViewModel(
                service = scope.get(),
                consentManager = scope.get(),
                settingsStore = scope.get(),
                analyticsFlusher = scope.get(),
            )
        }
    }
}

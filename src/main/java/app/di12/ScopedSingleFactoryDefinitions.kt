/*
 * Picks, by kind, a PLP request processor, an analytics implementation, or a click id wrapper.
 * Only the processor branch derives data, by converting the ContentService configuration into an
 * API config.
 */
package app.di12

import tracking.ClickIdWrapper
import app.evvoro.api.ContentService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import search.plp.PlpRequestProcessor
import peltedor.analytics.PeltedorAnalyticsImpl

// Koin definitions merged into one function; [kind] selects the one that is built.
class ScopedSingleFactoryDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        0 -> {
            val contentService = scope.get<ContentService>()
            // The argument to toApiConfig is resolved from the scope by the type that function
            // expects.
            PlpRequestProcessor(contentService.getConfig().toApiConfig(scope.get()))
        }
        // Takes no dependencies; any kind other than 0 and 1 builds the ClickIdWrapper instead.
        1 -> PeltedorAnalyticsImpl()
        else -> ClickIdWrapper(
            analyticsService = scope.get(),
        )
    }
}

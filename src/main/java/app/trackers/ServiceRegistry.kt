package app.trackers

import analytics2.EventFilter
import app.tracking.AnalyticsDispatcher
import app.tracking.AnalyticsService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the AnalyticsService: the dispatcher over the trackers bound under the given providers,
 * in that order. A provider whose tracker is not bound is left out.
 */
class ServiceRegistry(private vararg val providers: EventFilter.Provider) : (Scope, ParametersHolder) -> AnalyticsService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsService =
        AnalyticsDispatcher(
            scope.androidContext(),
            scope.get(),
            scope.get(),
            providers.mapNotNull { scope.getOrNull<EventFilter>(it) },
            scope.get(),
            scope.get()
        )
}

/*
 * Builds, by kind, either a filter state reducer, which needs no dependencies, or an ads analytics
 * delegate wired from the scope's ad source and analytics service.
 */
package app.di12

import app.ads.delegate.ContentAdSource
import adsanalytics.AdsAnalyticsDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import plp.cloud.FilterStateReducer
import app.tracking.AnalyticsService

// Koin definitions merged into one function; [kind] selects the one that is built.
class ScopedFactoryDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        0 -> FilterStateReducer()
        else -> {
            // Reached for every kind except 0, including negative values.
            AdsAnalyticsDelegate(
                adSource = scope.get<ContentAdSource>(),
                analyticsService = scope.get<AnalyticsService>(),
            )
        }
    }
}

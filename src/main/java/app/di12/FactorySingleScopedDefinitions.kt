/*
 * Builds one of three objects for Koin by kind: a ranking config factory, a country selection
 * tracker, or a size guide mapper. The call parameters are ignored, and dependencies come only
 * from the scope.
 */
package app.di12

import app.countryselection.CountrySelectionTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.search.url.SegmentedRankingConfigFactory
import app.sizeguide.SizeGuideMapper

// Koin definitions merged into one function; [kind] selects the one that is built.
class FactorySingleScopedDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        0 -> {
            SegmentedRankingConfigFactory(
                featureFlags = scope.get(),
                masIdRepository = scope.get(),
            )
        }
        1 -> {
            CountrySelectionTracker(
                analyticsService = scope.get(),
            )
        }
        else -> {
            // Needs nothing from the scope, and is built for any kind other than 0 or 1.
            SizeGuideMapper()
        }
    }
}

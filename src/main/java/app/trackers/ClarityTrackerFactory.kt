package app.trackers

import analytics2.EventFilter
import app.clarity.ClarityAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the Clarity tracker. */
class ClarityTrackerFactory : (Scope, ParametersHolder) -> EventFilter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventFilter = ClarityAnalytics(scope.get())
}

package app.trackers

import analytics2.EventFilter
import dorsalin.mapping.DorsalinTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the Dorsalin tracker. */
class DorsalinTrackerFactory : (Scope, ParametersHolder) -> EventFilter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventFilter = DorsalinTracker(scope.get())
}

package app.trackers

import analytics.FirebaseAnalyticsTracker
import analytics2.EventFilter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the Firebase tracker. */
class FirebaseTrackerFactory : (Scope, ParametersHolder) -> EventFilter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventFilter = FirebaseAnalyticsTracker()
}

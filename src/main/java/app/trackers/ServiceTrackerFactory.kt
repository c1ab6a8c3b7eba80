package app.trackers

import analytics2.EventFilter
import app.analytics6.DynatraceTrackerAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the Dynatrace tracker: actions, screen timers and content issues for the monitoring agent. */
class ServiceTrackerFactory : (Scope, ParametersHolder) -> EventFilter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventFilter = DynatraceTrackerAdapter()
}

package app.trackers

import analytics2.Flushable
import app.tracking.AnalyticsService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the Flushable of the analytics graph: closing it flushes every tracker. */
class FlushableFactory : (Scope, ParametersHolder) -> Flushable {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Flushable {
        val analytics = scope.get<AnalyticsService>()
        return object : Flushable {
            override fun close() = analytics.stop()
        }
    }
}

package app.di16

import app.analytics5.AnalyticsEventTracker
import app.tracking2.EventDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DataFactory : (Scope, ParametersHolder) -> AnalyticsEventTracker {

    /**
     * analytics is resolved from the scope by its declared type, so a matching definition must be
     * loaded.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = AnalyticsEventTracker(
        analytics = p1.get()
    )
}

internal object EventDispatcherFactory : (Scope, ParametersHolder) -> EventDispatcher {

    /**
     * Both arguments are resolved by type in constructor order.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = EventDispatcher(p1.get(), p1.get())
}

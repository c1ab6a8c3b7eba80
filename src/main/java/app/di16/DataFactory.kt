/*
 * Koin definition functions that build an AnalyticsEventTracker and an EventDispatcher. They
 * resolve every constructor argument from the scope and ignore the passed parameters.
 */
package app.di16

import app.analytics5.AnalyticsEventTracker
import app.tracking2.EventDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DataFactory : (Scope, ParametersHolder) -> AnalyticsEventTracker {

    override fun invoke(scope: Scope, params: ParametersHolder) = AnalyticsEventTracker(
        analytics = scope.get()
    )
}

internal object EventDispatcherFactory : (Scope, ParametersHolder) -> EventDispatcher {

    /**
     * Both arguments are resolved by their declared types, so each type must be registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = EventDispatcher(scope.get(), scope.get())
}

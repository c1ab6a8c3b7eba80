/*
 * Koin definition that builds a SierraAnalyticsTracker, resolving its eventSender from the scope
 * and ignoring any passed parameters.
 */
package app.di16

import analytics3.SierraAnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryFactory : (Scope, ParametersHolder) -> SierraAnalyticsTracker {

    override fun invoke(scope: Scope, params: ParametersHolder) = SierraAnalyticsTracker(
        eventSender = scope.get()
    )
}

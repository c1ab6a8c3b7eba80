/*
 * Koin definition function that ignores its parameters, resolves account, checkout and general web
 * analytics from the scope, and returns a one-element list holding a GeneralWebEventHandler built
 * from them. Each call builds a new handler and a new list.
 */
package app.di18

import app.tracking2.AccountWebAnalytics
import app.tracking2.CheckoutAnalytics
import app.tracking2.WebAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import web.analytics.handlers.GeneralWebEventHandler

class FactoryDefinition : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        return listOf(
            GeneralWebEventHandler(
                scope.get<AccountWebAnalytics>(),
                scope.get<CheckoutAnalytics>(),
                scope.get<WebAnalytics>(),
            ))
    }
}

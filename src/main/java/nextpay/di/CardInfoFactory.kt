/*
 * Resolves the analytics service from the given Koin scope and returns a new HomePageAnalytics;
 * the parameters are ignored.
 */
package nextpay.di

import app.homepage.HomePageAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/** Scoped definition for the home page analytics. */
class CardInfoFactory() : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        HomePageAnalytics(analyticsService = scope.get())
}

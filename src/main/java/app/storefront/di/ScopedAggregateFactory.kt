/*
 * Koin factory that builds QuickBuyAnalytics from the scope's AnalyticsService and
 * EcommerceParams, ignoring parameters. StoreScope registers it as the Scoped definition for
 * QuickBuyTracker.
 */
package app.storefront.di

import app.tracking.AnalyticsService
import app.analytics2.EcommerceParams
import app.quickbuy.tracking.QuickBuyAnalytics

internal class ScopedAggregateFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, QuickBuyAnalytics> {

    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): QuickBuyAnalytics {
        return QuickBuyAnalytics(
            analyticsService = scope.get(AnalyticsService::class, null, null),
            ecommerceParams = scope.get(EcommerceParams::class, null, null)
        )
    }

}

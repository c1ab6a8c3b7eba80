package app.storefront.di

import app.tracking.AnalyticsService
import app.analytics2.EcommerceParams
import app.quickbuy.tracking.QuickBuyAnalytics

internal class ScopedAggregateFactory : Function2<f30.b_2, b30.a_2, QuickBuyAnalytics> {

    override fun invoke(
        scope: f30.b_2,
        parametersHolder: b30.a_2
    ): QuickBuyAnalytics {
        // Both collaborators must already be resolvable from the calling scope, or construction
        // fails here.
        return QuickBuyAnalytics(
            analyticsService = scope.a(AnalyticsService::class, null, null),
            ecommerceParams = scope.a(EcommerceParams::class, null, null)
        )
    }

}

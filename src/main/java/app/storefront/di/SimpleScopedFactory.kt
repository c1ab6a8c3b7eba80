/*
 * Koin factory that creates a PurchaseStateResolver on each call, needing nothing from scope or
 * parameters. StoreScope uses it for PdpStateResolver.
 */
package app.storefront.di

import app.quickbuy.tracking.PurchaseStateResolver

internal class SimpleScopedFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PurchaseStateResolver> {

    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): PurchaseStateResolver {
        return PurchaseStateResolver()
    }

}

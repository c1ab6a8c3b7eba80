package app.storefront.di

import app.quickbuy.tracking.PurchaseStateResolver

internal class SimpleScopedFactory : Function2<f30.b_2, b30.a_2, PurchaseStateResolver> {

    override fun invoke(
        scope: f30.b_2,
        parametersHolder: b30.a_2
    ): PurchaseStateResolver {
        // Takes no scope dependencies and ignores the parameters.
        return PurchaseStateResolver()
    }

}

/*
 * Kind 0 builds a CreditBannerViewModel from the ProductReviewsProvider and NavigationManager
 * found in the Koin scope. Any other kind ignores the first argument and returns field a of the
 * second.
 */
package app.di.modules

import navigation3.NavigationManager
import app.reviews.ProductReviewsProvider
import app.reviews.ui.CreditBannerViewModel

class CreditBannerViewModelDefinition(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val scope = p1 as org.koin.core.scope.Scope
                // The result is registered as a factory, so each resolution builds a new view
                // model with whatever the scope returns.
                return CreditBannerViewModel(
                    scope.get(ProductReviewsProvider::class, null, null) as ProductReviewsProvider,
                    scope.get(NavigationManager::class, null, null) as NavigationManager,
                )
            }
            else -> {
                return (p2 as u5.j_2).a
            }
        }
    }
}

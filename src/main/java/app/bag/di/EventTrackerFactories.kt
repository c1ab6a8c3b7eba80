/*
 * Koin definition bodies that build the store interactor or the analytics event router, chosen by
 * kind. p1 is the resolving Scope and p2 the definition parameters, which are not read. The router
 * branch gives each event name its own handler instance.
 */
package app.bag.di

import app.analytics.AnalyticsConfig
import app.analytics.AnalyticsEventRouter
import app.analytics.BrowsingEventHandler
import app.analytics.CheckoutEventHandler
import app.analytics.DefaultEventHandler
import app.analytics.EventDispatcher
import app.analytics.checkout.CheckoutDependencies
import app.store.domain.StoreInteractor
import app.store.repository.StoreRepository
import org.koin.core.scope.Scope

class EventTrackerFactories(private val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as Scope
        return when (kind) {
            0 -> StoreInteractor(scope.get<StoreRepository>())
            else -> {
                val config = scope.get<AnalyticsConfig>()
                // associateWith calls the lambda once per name, so each of the three checkout
                // events gets a separate handler and a separate lazy, whose initializer runs at
                // most once under a lock.
                val checkoutHandlers = listOf("purchase", "begin_checkout", "add_payment_info").associateWith {
                    CheckoutEventHandler(
                        scope.get<EventDispatcher>(),
                        lazy(LazyThreadSafetyMode.SYNCHRONIZED, CheckoutDependencies.Initializer(scope))
                    )
                }
                val browsingHandlers = listOf(
                    "view_item", "view_item_list", "search", "view_cart",
                    "add_to_cart", "add_to_wishlist"
                ).associateWith {
                    BrowsingEventHandler(scope.get<EventDispatcher>())
                }
                val defaultHandler = DefaultEventHandler(scope.get<EventDispatcher>())
                // The second router argument is always an empty map here.
                AnalyticsEventRouter(config, emptyMap(), checkoutHandlers, browsingHandlers, defaultHandler)
            }
        }
    }
}

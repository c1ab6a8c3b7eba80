/*
 * Turns product detail routes into a ProductDetailScreen built from the route's item number, URL
 * and item type, then sends it through dispatchAction. Every other route returns false, and the
 * route name is always product_page.
 */
package app.urlroute

import app.route.Route
import app.urlroute.UrlRouteHandler.Companion.dispatchAction
import navigation3.NavigationManager
import navigation3.Screen
import navigation3.ServiceLocator

public class PdpUrlRouteHandler(
    private val dispatcher: NavigationManager,
    private val registry: ServiceLocator
) : UrlRouteHandler {

    override suspend fun handle(route: Route, needsDeliveryDestinationConfirmation: Boolean): Boolean {
        when (route) {
            is Route.PdpRoute -> {
                // The confirmation flag becomes fromDeepLink, which decides whether the tab lookup
                // result is passed to navigate.
                dispatchAction(
                    registry,
                    dispatcher,
                    Screen.ProductDetailScreen(
                        itemNumber = route.itemNumber,
                        itemUrl = route.url,
                        itemType = route.itemType,
                    ),
                    needsDeliveryDestinationConfirmation
                )
            }
            else -> return false
        }

        return true
    }

    override fun getRouteName(): String = "product_page"
}

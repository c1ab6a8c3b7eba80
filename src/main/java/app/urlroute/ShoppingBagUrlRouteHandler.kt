package app.urlroute

import app.route.Route
import app.urlroute.UrlRouteHandler.Companion.dispatchAction
import navigation3.NavigationManager
import navigation3.Screen
import navigation3.ServiceLocator

/** The bag's links (ShoppingBagUrlParser's [Route.ShoppingBagRoute]) open the bag in its tab. */
class ShoppingBagUrlRouteHandler(
    private val dispatcher: NavigationManager,
    private val registry: ServiceLocator
) : UrlRouteHandler {

    override suspend fun handle(route: Route, needsDeliveryDestinationConfirmation: Boolean): Boolean {
        if (route != Route.ShoppingBagRoute) return false
        dispatchAction(registry, dispatcher, Screen.ShoppingBag(), needsDeliveryDestinationConfirmation)
        return true
    }

    override fun getRouteName(): String = "shopping_bag"
}

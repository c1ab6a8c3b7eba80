/*
 * Handles favourites routes by sending a fresh Favourites screen through dispatchAction, and
 * reports the route name favourites. Any other route returns false and nothing is dispatched.
 */
package app.urlroute

import app.route.Route
import app.urlroute.UrlRouteHandler.Companion.dispatchAction
import navigation3.NavigationManager
import navigation3.Screen
import navigation3.ServiceLocator

public class FavouritesUrlRouteHandler(
    private val dispatcher: NavigationManager,
    private val registry: ServiceLocator
) : UrlRouteHandler {

    override suspend fun handle(route: Route, needsDeliveryDestinationConfirmation: Boolean): Boolean {
        return when (route) {
            is Route.FavouritesRoute -> {
                // The confirmation flag becomes dispatchAction's fromDeepLink argument.
                dispatchAction(registry, dispatcher, Screen.Favourites(), needsDeliveryDestinationConfirmation)
                true
            }

            else -> false
        }
    }

    override fun getRouteName(): String = "favourites"
}

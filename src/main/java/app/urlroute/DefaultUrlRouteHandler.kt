/*
 * Fallback handler that claims every route. NoOpRoute is accepted without any action. Any other
 * route dispatches the home page with fromDeepLink = false.
 */
package app.urlroute

import navigation3.NavigationManager
import navigation3.Screen
import navigation3.ServiceLocator
import app.route.Route

internal class DefaultUrlRouteHandler(
    val navigator: NavigationManager,
    val storeNavigator: ServiceLocator,
) : UrlRouteHandler {

    override suspend fun handle(route: Route, fromDeepLink: Boolean): Boolean {
        if (route != Route.NoOpRoute) {
            // Any route other than NoOpRoute falls back to the home page
            UrlRouteHandler.dispatchAction(
                storeNavigator = storeNavigator,
                navigator = navigator,
                action = Screen.HomePage(),
                fromDeepLink = false,
            )
        }

        // Because it returns true even for NoOpRoute, every route counts as handled here.
        return true
    }

    override fun getRouteName(): String =
        "homepage"

}

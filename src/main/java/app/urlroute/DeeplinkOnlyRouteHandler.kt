/*
 * An EPinRoute that arrives by deep link dispatches the Epin screen through
 * UrlRouteHandler.dispatchAction and returns true. Every other route returns false, deep link or
 * not.
 */
package app.urlroute

import navigation3.NavigationManager
import navigation3.Screen
import navigation3.ServiceLocator
import app.route.Route

/**
 * Handles routes only when they come from a deep link; returns false immediately when
 * fromDeepLink = false.
 */
internal class DeeplinkOnlyRouteHandler(
    val navigator: NavigationManager,
    val storeNavigator: ServiceLocator,
) : UrlRouteHandler {

    override suspend fun handle(route: Route, fromDeepLink: Boolean): Boolean {
        if (!fromDeepLink) return false
        when (route) {
            is Route.EPinRoute -> {
                // The dispatch passes fromDeepLink = false, although this branch is reached only
                // when the route came from a deep link.
                UrlRouteHandler.dispatchAction(
                    storeNavigator = storeNavigator,
                    navigator = navigator,
                    action = Screen.Epin(),
                    fromDeepLink = false,
                )
            }

            else -> return false
        }

        return true
    }

    override fun getRouteName(): String =
        "product_list_page_category"

}

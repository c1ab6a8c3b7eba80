/*
 * Defines the handler contract: handle returns true when it acted on the route, and getRouteName
 * may return null. dispatchAction is the shared navigation helper.
 */
package app.urlroute

import app.route.Route
import navigation3.NavigationManager
import navigation3.Screen
import navigation3.ServiceLocator

interface UrlRouteHandler {

    suspend fun handle(route: Route, needsDeliveryDestinationConfirmation: Boolean): Boolean

    fun getRouteName(): String?

    companion object {

        // Opens the screen in the tab registered for it, if there is one.
        fun dispatchAction(
            storeNavigator: ServiceLocator,
            navigator: NavigationManager,
            action: Screen,
            fromDeepLink: Boolean
        ) {
            val tabInfo = storeNavigator.resolve(action::class.java)

            // When fromDeepLink is true, a tab is passed even if resolve found none. The
            // single-argument navigate is used only when the flag is false and no tab was found.
            if (!fromDeepLink && tabInfo == null) {
                navigator.navigate(screen = action)
            } else {
                navigator.navigate(tabInfo, screen = action)
            }
        }
    }
}

package app.urlroute

import app.route.Route
import navigation3.NavigationManager
import navigation3.Screen
import navigation3.ServiceLocator

/**
 * Opens a universal link that the app has no screen for in the in-app browser screen
 * (Screen.UnhandledUniversalRoute); any other route is not its.
 */
internal class UnhandledUniversalUrlRouteHandler(
    val navigator: NavigationManager,
    val storeNavigator: ServiceLocator,
) : UrlRouteHandler {

    override suspend fun handle(route: Route, fromDeepLink: Boolean): Boolean {
        if (route !is Route.ExternalRoute.UnhandledExternalRoute) return false
        UrlRouteHandler.dispatchAction(
            storeNavigator = storeNavigator,
            navigator = navigator,
            action = Screen.UnhandledUniversalRoute(url = route.originalUrl),
            fromDeepLink = fromDeepLink,
        )
        return true
    }

    override fun getRouteName(): String = "unhandled_universal_link"
}

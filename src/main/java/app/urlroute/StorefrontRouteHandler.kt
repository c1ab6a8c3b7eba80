/*
 * Handles two storefront routes. CmsStoreFrontRoute dispatches a CmsStoreFront screen with the
 * route's page and anchor ids and passes fromDeepLink through. DefaultRoute pops one screen only
 * when the current tab's root is the home page. Both return true, and any other route returns
 * false.
 */
package app.urlroute

import navigation3.NavigationManager
import navigation3.Screen
import navigation3.ServiceLocator
import app.route.Route

internal class StorefrontRouteHandler(
    val navigator: NavigationManager,
    val storeNavigator: ServiceLocator
) : UrlRouteHandler {

    override suspend fun handle(route: Route, fromDeepLink: Boolean): Boolean {
        when (route) {
            is Route.CmsStoreFrontRoute -> {
                UrlRouteHandler.dispatchAction(
                    storeNavigator = storeNavigator,
                    navigator = navigator,
                    action = Screen.CmsStoreFront(
                        pageId = route.pageId,
                        anchorId = route.anchorId
                    ),
                    fromDeepLink = fromDeepLink
                )
            }

            is Route.DefaultRoute -> {
                // The tab is read at call time. When its root is not the home page, DefaultRoute
                // leaves the back stack as it is but still reports handled.
                if (navigator.currentTab.value.rootScreen is Screen.HomePage) {
                    navigator.popScreen()
                }
            }

            else -> return false
        }

        return true
    }

    override fun getRouteName(): String =
        "storefront"

}

/*
 * Route handler for the brands directory. A BrandsDirectoryRoute navigates to a JalvoLorScreen
 * that uses the route's url as its department id, and the handler returns true. Every other route
 * gets false.
 */
package app.urlroute

import navigation3.NavigationManager
import navigation3.Screen
import app.route.Route

internal class BrandsRouteHandler(val navigator: NavigationManager) :
    UrlRouteHandler,
    org.koin.core.component.KoinComponent {

    override suspend fun handle(route: Route, fromDeepLink: Boolean): Boolean {
        when (route) {
            is Route.BrandsDirectoryRoute -> {
                navigator.navigate(
                    screen = Screen.JalvoLorScreen(
                        departmentId = route.url,
                        screenName = "JalvoLorScreen",
                        instanceScopeId = java.util.UUID.randomUUID().toString()
                    )
                )
                return true
            }

            else -> return false
        }
    }

    override fun getRouteName(): String =
        "brands"

    /**
     * Koin lookups made through this component go to the global context, which must already be
     * started.
     */
    override fun getKoin(): org.koin.core.Koin {
        return org.koin.core.context.GlobalContext.get()
    }

}

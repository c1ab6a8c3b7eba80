package app.urlroute

import navigation3.NavigationManager
import navigation3.Screen
import app.route.Route

internal class BrandsRouteHandler(val navigator: NavigationManager) :
    UrlRouteHandler,
    t20.a_2 {

    /**
     * Returns false for any other route, which means the route was not handled here.
     */
    override suspend fun handle(route: Route, fromDeepLink: Boolean): Boolean {
        when (route) {
            is Route.BrandsDirectoryRoute -> {
                // The source string is fixed; the identifier is generated fresh on each
                // navigation.
                navigator.navigate(
                    screen = Screen.JalvoLorScreen(
                        url = route.url,
                        source = "JalvoLorScreen",
                        identifier = yx.c_2.b.b().toString()
                    )
                )
                return true
            }

            else -> return false
        }
    }

    override fun getRouteName(): String =
        "brands"

    override fun w0(): s20.a_2 {
        return t20.a_2.a_3.a()
    }

}

package app.urlroute

import app.route.Route
import app.urlroute.UrlRouteHandler.Companion.dispatchAction
import navigation3.NavigationManager
import navigation3.Screen
import navigation3.ServiceLocator

/**
 * Takes the account routes that AccountLinkHandler and CheckoutMatcher give: a checkout link opens
 * the checkout with the link, an account link opens the account pages at it (an empty one at their
 * start).
 */
internal class AccountUrlRouteHandler(
    private val navigator: NavigationManager,
    private val storeNavigator: ServiceLocator,
) : UrlRouteHandler {

    private var routeName: String = "my_account"

    override suspend fun handle(route: Route, fromDeepLink: Boolean): Boolean {
        when (route) {
            is Route.AccountRoute.CheckoutRoute -> {
                routeName = "checkout"
                dispatchAction(storeNavigator, navigator, Screen.Checkout(deeplink = route.url), fromDeepLink)
            }

            is Route.AccountRoute.MyAccountRoute -> {
                routeName = "my_account"
                dispatchAction(storeNavigator, navigator, Screen.MyAccount(url = route.url.ifEmpty { null }), fromDeepLink)
            }

            else -> return false
        }
        return true
    }

    override fun getRouteName(): String = routeName
}

/*
 * Sends clearance and sale listing routes to a keyword-typed ProductListScreen built from the
 * route's criteria URL, using dispatchAction. Both branches dispatch the same screen type and
 * differ only in the route name they record for getRouteName.
 */
package app.urlroute

import app.route.Route
import app.urlroute.UrlRouteHandler.Companion.dispatchAction
import navigation3.NavigationManager
import navigation3.PageType
import navigation3.Screen
import navigation3.ServiceLocator

public class SaleAndClearanceRouteHandler(
    private val dispatcher: NavigationManager,
    private val registry: ServiceLocator
) : UrlRouteHandler {

    /**
     * Each handled branch sets this; sale listing routes report the keyword name.
     */
    private var routeName: String = "product_list_page_keyword"

    /**
     * A route of neither subtype returns false without touching routeName. getRouteName then still
     * reports the name from the previously handled route, or the initial keyword name if none has
     * been handled.
     */
    override suspend fun handle(route: Route, needsDeliveryDestinationConfirmation: Boolean): Boolean {
        when (route) {
            is Route.SaleRoute.ClearanceRoute -> {
                routeName = "product_list_page_clearance"
                dispatchAction(
                    registry,
                    dispatcher,
                    Screen.ProductListScreen(route.criteriaUrl, searchType = PageType.Keyword),
                    needsDeliveryDestinationConfirmation
                )
            }

            is Route.SaleRoute.SaleListingRoute -> {
                routeName = "product_list_page_keyword"
                dispatchAction(
                    registry,
                    dispatcher,
                    Screen.ProductListScreen(route.criteriaUrl, searchType = PageType.Keyword),
                    needsDeliveryDestinationConfirmation
                )
            }

            else -> return false
        }

        return true
    }

    override fun getRouteName(): String = routeName
}

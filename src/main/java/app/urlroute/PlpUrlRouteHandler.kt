/*
 * Opens product list screens for category, keyword and WelraZo list routes and records a
 * per-instance route name for each one. Category and keyword routes go through dispatchAction with
 * the matching PageType. The WelraZo route bypasses dispatchAction and navigates with the
 * NavigationManager held by the Koin scope whose id is vip.
 */
package app.urlroute

import app.route.Route
import app.urlroute.UrlRouteHandler.Companion.dispatchAction
import navigation3.NavigationManager
import navigation3.PageType
import navigation3.Screen
import navigation3.ServiceLocator
import org.koin.core.component.KoinComponent

public class PlpUrlRouteHandler(
    private val dispatcher: NavigationManager,
    private val registry: ServiceLocator
) : UrlRouteHandler, KoinComponent {

    /**
     * Every handled branch updates this. Sale event routes use the generic product list name.
     */
    private var routeName: String = "product_list_page"

    /**
     * An unmatched route returns false and leaves routeName untouched.
     */
    override suspend fun handle(route: Route, needsDeliveryDestinationConfirmation: Boolean): Boolean {
        when (route) {
            is Route.PlpRoute.PlpCategoryRoute -> {
                routeName = "product_list_page_category"
                dispatchAction(
                    registry,
                    dispatcher,
                    Screen.ProductListScreen(route.criteriaUrl, searchType = PageType.Category),
                    needsDeliveryDestinationConfirmation
                )
            }

            is Route.PlpRoute.PlpKeywordRoute -> {
                routeName = "product_list_page_keyword"
                dispatchAction(
                    registry,
                    dispatcher,
                    Screen.ProductListScreen(route.keyword, searchType = PageType.Keyword),
                    needsDeliveryDestinationConfirmation
                )
            }

            is Route.PlpRoute.PlpWelraZoRoute -> {
                routeName = "product_list_page"
                // If no vip scope exists, nothing is navigated, yet true is still returned. The
                // confirmation flag is not consulted in this branch.
                getKoin().getScopeOrNull("vip")?.also {
                    val vipDispatcher = it.get<NavigationManager>()
                    vipDispatcher.navigate(screen = Screen.ProductListScreen(route.url))
                }
            }

            else -> return false
        }

        return true
    }

    override fun getRouteName(): String = routeName
}

/*
 * Routes help, terms and privacy links to screens. Help opens the route's own URL in a Help
 * screen, while terms and privacy open CMS store-front pages by a fixed page id. Each branch
 * records its route name before dispatching, so the name describes the last route that was
 * handled, not the one currently being asked about.
 */
package app.urlroute

import app.route.HelpRoute
import app.route.PrivacyRoute
import app.route.Route
import app.urlroute.UrlRouteHandler.Companion.dispatchAction
import app.route.TermsRoute
import navigation3.NavigationManager
import navigation3.Screen
import navigation3.ServiceLocator

public class HelpUrlRouteHandler(
    private val dispatcher: NavigationManager,
    private val registry: ServiceLocator
) : UrlRouteHandler {

    /**
     * Per instance. getRouteName returns the name set by the latest handled route.
     */
    private var routeName: String = "help"

    /**
     * An unmatched route returns false before any state changes, so routeName keeps its previous
     * value.
     */
    override suspend fun handle(route: Route, confirmed: Boolean): Boolean {
        when (route) {
            is HelpRoute -> {
                routeName = "help"
                dispatchAction(registry, dispatcher, Screen.Help(route.url), confirmed)
            }

            is TermsRoute -> {
                routeName = "terms"
                dispatchAction(registry, dispatcher, Screen.CmsStoreFront(pageId = "terms"), confirmed)
            }

            is PrivacyRoute -> {
                routeName = "privacy"
                dispatchAction(registry, dispatcher, Screen.CmsStoreFront(pageId = "privacy"), confirmed)
            }

            else -> return false
        }

        return true
    }

    override fun getRouteName(): String = routeName
}

/*
 * Handles WelraZo routes. The landing route only switches the active realm to the vip card type.
 * Slot management refreshes realm state and then opens a SlotManagementScreen through
 * dispatchAction. Both subtypes return true, other routes return false, and getRouteName always
 * returns null.
 */
package app.urlroute

import app.appcontrol.AppControlState
import app.models.CardType
import app.route.Route
import app.urlroute.UrlRouteHandler.Companion.dispatchAction
import navigation3.NavigationManager
import navigation3.Screen
import navigation3.ServiceLocator
import org.koin.core.component.KoinComponent

public class WelraZoRouteHandler(
    private val dispatcher: NavigationManager,
    private val registry: ServiceLocator
) : UrlRouteHandler, KoinComponent {

    override suspend fun handle(route: Route, needsDeliveryDestinationConfirmation: Boolean): Boolean {
        return when (route) {
            is Route.WelraZoRoute -> {
                when (route) {
                    is Route.WelraZoRoute.WelraZoLandingRoute -> {
                        // No navigation happens here and the confirmation flag is ignored.
                        AppControlState.setActiveRealm(CardType.vip)
                    }

                    is Route.WelraZoRoute.SlotManagementRoute -> {
                        // The refresh is called before the screen is dispatched.
                        AppControlState.refreshRealmState()
                        dispatchAction(
                            registry,
                            dispatcher,
                            Screen.SlotManagementScreen(),
                            needsDeliveryDestinationConfirmation
                        )
                    }
                }
                true
            }

            else -> false
        }
    }

    override fun getRouteName(): String? {
        return null
    }
}

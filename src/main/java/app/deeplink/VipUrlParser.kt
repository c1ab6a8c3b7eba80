/*
 * Routes VIP sale and slot links when a flag in FlagsStore is on and WelraZoState holds a session.
 * matches recognises the sale site by exact URL, VIP and slot pages by substring, and silent
 * login. resolve repeats that check and sends users with a blank customer account id to the
 * account page. Otherwise it picks a route depending on whether a slot is active.
 */
package app.deeplink

import android.net.Uri
import app.appcontrol.FlagsStore
import app.route.Route
import app.route.Route.AccountRoute
import app.route.Route.WelraZoRoute.SlotManagementRoute
import app.route.Route.WelraZoRoute.WelraZoLandingRoute
import app.welrazo.WelraZoState
import app.session.AppSessionState

class VipUrlParser() : UriResolver {

    private val vipPaths =
        listOf(
            "secure/account/MyAccount/VipListings",
            "/saleeventshopnow",
            "/eoss",
        )

    private val slotPaths =
        listOf(
            "account/register/slot",
            "/slotmanagement",
            "secure/account/MyAccount/VIP",
        )

    private val siteUrls =
        listOf(
            "https://sale.retailer.example/",
        )

    override fun matches(url: Uri): Boolean {
        if (FlagsStore.boolFlow1.value && WelraZoState.getSessionFlow().value != null) {
            // Handle VIP deeplinks
            val urlString = url.toString()

            // The site URL must equal the whole URI text ignoring case, so a trailing path or
            // query stops it from matching.
            if (siteUrls.any { urlString.equals(it, ignoreCase = true) }) {
                return true
            }

            if (vipPaths.any { urlString.contains(it, ignoreCase = true) }) {
                return true
            }

            if (slotPaths.any { urlString.contains(it, ignoreCase = true) }) {
                return true
            }

            if (urlString.contains("secure/login/silent")) {
                return true
            }

            return false
        }

        return false
    }

    override suspend fun resolve(url: Uri, forceExtraction: Boolean): Route? {
        return if (matches(url)) {
            val urlString = url.toString()

            // The empty account id is checked before any slot logic, so every matched link goes to
            // the account page for such users.
            if (AppSessionState.customerAccountIdFlow.value.isBlank()) {
                return AccountRoute.MyAccountRoute("")
            }

            // the sale site itself goes to the landing page while a slot is active
            if (!WelraZoState.isNoActiveSlot) {
                if (siteUrls.any { urlString.equals(it, ignoreCase = true) }) {
                    return WelraZoLandingRoute(urlString)
                }
            }

            // go to vip landing if slot valid
            if (!WelraZoState.isNoActiveSlot) {
                if (vipPaths.any { urlString.contains(it, ignoreCase = true) }) {
                    return WelraZoLandingRoute(urlString)
                }
            }

            // Reached for VIP links too when no slot is active; a VipListings URL contains
            // "secure/account/MyAccount/Vip", which matches the slot entry when case is ignored,
            // so it lands on slot management.
            if (slotPaths.any { urlString.contains(it, ignoreCase = true) }) {
                return SlotManagementRoute(urlString)
            }

            if (urlString.contains("secure/login/silent")) {
                return WelraZoLandingRoute(urlString)
            }

            // For example, the bare sale site with no active slot fails every later check and
            // gives null.
            return null
        } else {
            null
        }
    }
}

/*
 * Decides whether a URI is an account or login deep link and turns it into a MyAccountRoute.
 * matches and resolve apply the same tests in the same order: a scheme-and-host check first, then
 * path checks. As a result, any URI that matches also resolves to a route.
 */
package app.deeplink

import android.net.Uri
import app.route.Route

/**
 * Handles account-related deep links by resolving them into an [Route].
 **/
class AccountLinkHandler : UriResolver {

    /**
     * Compared by exact, case-insensitive equality, so "/myaccount/" with a trailing slash does
     * not match.
     */
    val accountPaths = setOf("/myaccount", "/myaccount/ordertracking")
    /**
     * Compared by substring, so "/en/login" matches as well.
     */
    val loginPaths = setOf("/secure/account", "/login", "/customerregistration")

    override fun matches(uri: Uri): Boolean {
        if (uri.scheme?.contains("totalplatform", ignoreCase = true) == true &&
            uri.host.equals("myaccount", ignoreCase = true)
        ) {
            return true
        }

        val path = uri.path ?: return false

        if (accountPaths.any { path.equals(it, ignoreCase = true) }) return true
        if (loginPaths.any { path.contains(it, ignoreCase = true) }) return true

        return false
    }

    override suspend fun resolve(uri: Uri, insideWebview: Boolean): Route? {

        if (uri.scheme?.contains("totalplatform", ignoreCase = true) == true &&
            uri.host.equals("myaccount", ignoreCase = true)
        ) {
            // The custom-scheme link passes only its redirect query value, or an empty string when
            // it is absent; path links pass the whole URI.
            val redirect = uri.getQueryParameter("redirect")
            return Route.AccountRoute.MyAccountRoute(redirect ?: "")
        }

        val path = uri.path ?: return null

        return when {
            accountPaths.any { path.equals(it, ignoreCase = true) } -> {
                Route.AccountRoute.MyAccountRoute(uri.toString())
            }
            path.contains("/secure/account", ignoreCase = true) -> {
                Route.AccountRoute.MyAccountRoute(uri.toString())
            }
            path.contains("/login", ignoreCase = true) -> {
                Route.AccountRoute.MyAccountRoute(uri.toString())
            }
            path.contains("/customerregistration", ignoreCase = true) -> {
                Route.AccountRoute.MyAccountRoute(uri.toString())
            }
            else -> null
        }
    }
}

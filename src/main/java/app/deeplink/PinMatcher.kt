/*
 * Resolves the two PIN paths, compared whole after lowercasing, to one of three routes chosen by
 * login state and a feature flag; any other path gives null, and matches2 applies the same path
 * test.
 */
package app.deeplink

import android.net.Uri
import app.appcontrol.FlagsStore
import app.route.Route
import app.session.AppSessionState

/**
 * Resolves universal links into [Route]s.
 *
 * If nothing is found, returns a null.
 */
class PinMatcher : AbstractUriResolver {

    override suspend fun resolve(uri: Uri, isUserLoggedIn: Boolean): Route? {
        return if (uri.path?.lowercase()  == "/epin" ||
            uri.path?.lowercase() == "/input-code") {
            val url = uri.toString()
            // Order matters: the account route needs the flag, a login and a non-blank stored
            // account id; a logged-in user missing the flag or the id gets the PIN route, and a
            // logged-out user gets the default route.
            when {
                // flag enabled and user is logged in
                FlagsStore.forceEditPin && isUserLoggedIn && AppSessionState.customerAccountIdFlow.value.isNotBlank()  -> {
                    Route.AccountRoute.MyAccountRoute(url)
                }

                isUserLoggedIn -> {
                    Route.EPinRoute
                }

                else -> {
                    Route.DefaultRoute("")
                }
            }

        } else {
            null
        }
    }

    override fun matches2(uri: Uri) : Boolean {
        return uri.path?.lowercase() == "/epin" || uri.path?.lowercase() == "/input-code"
    }
}

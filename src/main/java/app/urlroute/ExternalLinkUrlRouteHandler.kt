/*
 * Turns external-link routes into an alert that carries a rebuilt link. handle picks the title,
 * message and isExternal flag by route subtype and passes each originalUrl through
 * buildExternalUri. That helper leaves untrusted hosts alone, tags trusted absolute links with
 * dndl=1, and rebases other links onto the base URL of the realm for the current card type.
 */
package app.urlroute

import android.net.Uri
import androidx.core.net.toUri
import app.alert.AlertHandler
import app.appcontrol.AppControlState
import app.logging.AppLogger
import app.route.Route
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

public class ExternalLinkUrlRouteHandler(private val alertHandler: AlertHandler) : UrlRouteHandler {

    override suspend fun handle(route: Route, needsDeliveryDestinationConfirmation: Boolean): Boolean =
        when (route) {
            is Route.ExternalRoute -> when {
                // A pending delivery destination confirmation makes every external route return
                // false, and no alert is shown.
                needsDeliveryDestinationConfirmation -> false
                // Each alert branch returns true once show has been called.
                route is Route.ExternalRoute.NoOpExternalRoute -> {
                    alertHandler.show(
                        title = route.target.title,
                        message = buildString {
                            append("We are currently unable to provide ")
                            append(route.target.title)
                            append(" on the app. You can however order through our website.")
                        },
                        url = buildExternalUri(route.originalUrl),
                        isExternal = false
                    )
                    true
                }

                route is Route.ExternalRoute.ExternalTargetRoute -> {
                    alertHandler.show(
                        title = route.target.title,
                        message = "You are leaving the app",
                        url = buildExternalUri(route.originalUrl),
                        isExternal = false
                    )
                    true
                }

                route is Route.ExternalRoute.GenericExternalRoute -> {
                    alertHandler.show(
                        title = "You are leaving the app",
                        message = "",
                        url = buildExternalUri(route.originalUrl),
                        isExternal = false
                    )
                    true
                }

                // Only this branch passes isExternal as true.
                route is Route.ExternalRoute.NativeBrowserRoute -> {
                    alertHandler.show(
                        title = "You are leaving the app",
                        message = "",
                        url = buildExternalUri(route.originalUrl),
                        isExternal = true
                    )
                    true
                }

                else -> false
            }

            else -> false
        }

    override fun getRouteName(): String = "external_link"

    private fun buildExternalUri(url: String): Uri {
        val uri = url.toUri()
        val host = uri.host

        // Links to hosts outside the trusted domains are returned unchanged.
        if (host != null && trustedDomains.none { host.equals(it, ignoreCase = true) }) {
            return uri
        }

        // Reached only for a null or trusted host. The prefix check is on the raw text and ignores
        // case, so a trusted-host link that does not start with http falls through to the rebasing
        // below and loses its own host.
        if (url.startsWith("http", ignoreCase = true)) {
            return uri.buildUpon()
                .appendQueryParameter("dndl", "1")
                .build()
        }

        // Relative link: drop two-character path segments and resolve against the configured base URL.
        val safePath = uri.path?.let { path ->
            try {
                // Removes a slash plus any two characters when another slash follows. For example,
                // '/en/shoes/red' loses '/en' and, once trimmed, gives 'shoes/red', while a
                // trailing '/en' with no slash after it is kept.
                val wellFormedPattern = Pattern.compile("/..(?=/)", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
                wellFormedPattern.matcher(path).replaceAll("")
                    .let { it.trimStart('/') }
            } catch (e: PatternSyntaxException) {
                AppLogger.logException(
                    "PatternSyntaxException in cleanLocalURLPath for path: $path (should not happen with static pattern)",
                    e
                )
                path.trimStart('/')
            }
        } ?: ""

        // Read on each call, so the base follows the card type current at that moment. Trimming
        // its trailing slashes leaves exactly one slash before the path.
        val baseUrl = AppControlState.realmConfig(AppControlState.currentCardType()).baseUrls.baseUrl.trimEnd('/')
        // The original encoded query and fragment are kept and dndl=1 is appended to the query, so
        // '/en/shoes/red?x=1#top' yields base/shoes/red?x=1&dndl=1#top.
        return "$baseUrl/$safePath"
            .toUri()
            .buildUpon()
            .encodedQuery(uri.encodedQuery)
            .appendQueryParameter("dndl", "1")
            .encodedFragment(uri.encodedFragment)
            .build()
    }
}

/*
 * Handles contact and web-style routes. Telephone and mail routes start a dial or sendto activity
 * from the Application. PDF routes send a full URL to the text listener, and settings routes are
 * simply accepted. Each handled case first stores its name in routeName, which getRouteName
 * reports. That name is "core" until something is handled, and afterwards it keeps the last
 * handled name, even after a route is refused.
 */
package app.urlroute

import android.app.Application
import android.content.Intent
import android.util.Patterns
import app.listener.TextListener
import app.route.MailRoute
import app.route.PdfRoute
import app.route.Route
import app.route.SettingsRoute
import app.route.TelephoneRoute

internal class WebOrContactRouteHandler(
    val application: Application,
    val webNavigator: TextListener,
) : UrlRouteHandler {

    private var routeName: String = "core"

    override fun getRouteName(): String = routeName

    override suspend fun handle(route: Route, fromDeepLink: Boolean): Boolean {
        when (route) {
            is TelephoneRoute -> {
                routeName = "telephone"
                // Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK,
                // because there is no calling activity's task to join.
                application.startActivity(Intent(Intent.ACTION_DIAL, route.uri).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
                return true
            }

            is MailRoute -> {
                routeName = "mail"
                application.startActivity(
                    Intent(Intent.ACTION_SENDTO).apply {
                        data = route.uri
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                )
                return true
            }

            is PdfRoute -> {
                routeName = "pdf"
                var url = route.url
                if (!url.startsWith("http://") && !url.startsWith("https://") || !Patterns.WEB_URL.matcher(url).matches()) {
                    url = "https://xcdn.brandone-uk.example" + url
                }

                webNavigator.onTextReceived(url)
                return true
            }

            is SettingsRoute -> {
                routeName = "settings"
                return true
            }

            else -> return false
        }
    }

}

/*
 * Builds a checkout route from a URI whose path or host starts with checkout, or otherwise from a
 * redirect query parameter; matches2 accepts only a scheme starting with exampleshop together with
 * a host of exactly checkout.
 */
package app.deeplink

import android.net.Uri
import app.route.Route

class CheckoutMatcher : AbstractUriResolver {

    override suspend fun resolve(uri: Uri, isUserLoggedIn: Boolean) : Route? {

        val uriString = uri.toString()
        // Parses the raw query by hand: it takes the text after the first '?', splits on '&' and
        // then on '=' (limit 2 keeps any '=' inside a value), and decodes the first redirect
        // value, so "?a=1&redirect=%2Fcart" gives "/cart".
        val redirectValue = uriString.substringAfter('?', "")
            .takeIf { it.isNotEmpty() }
            ?.split('&')
            ?.mapNotNull {
                val parts = it.split('=', limit = 2)
                if (parts.size == 2 && parts[0] == "redirect") Uri.decode(parts[1]) else null
            }
            ?.firstOrNull()

        if (uri.path?.startsWith("/checkout", true) == true) {
            return Route.AccountRoute.CheckoutRoute(uri.toString())
        }
        if (uri.host?.startsWith("checkout", true) == true) {
            return Route.AccountRoute.CheckoutRoute(uri.toString())
        }
        // Checked last, so path and host matches carry the whole URI rather than the redirect
        // target.
        if(redirectValue != null){
            return Route.AccountRoute.CheckoutRoute(redirectValue)
        }

        return null
    }

    override fun matches2(uri: Uri) : Boolean {
        return (uri.scheme?.startsWith("exampleshop", true) ?: false) &&
                uri.host.equals("checkout", true)
    }
}

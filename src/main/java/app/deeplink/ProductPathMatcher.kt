/*
 * Turns a URI path into a storefront route holding a product name and an optional fragment part,
 * unless the path starts with one of the excluded product or event prefixes. Both resolve and
 * matches2 give a result only when the path matches the compiled case-insensitive pattern;
 * matches2 does not apply the event-prefix exclusion.
 */
package app.deeplink

import android.net.Uri
import app.route.Route
import java.util.regex.Pattern

/**
 * Resolves universal links into [Route]s.
 *
 * If nothing is found, returns a null.
 */
class ProductPathMatcher : AbstractUriResolver {

    private val productPaths = listOf("/rcflowers","/rcplants","/rcletterbox")

    private val eventPaths= listOf("/saleeventshopnow","/slotmanagement", "/eoss")

    override suspend fun resolve(uri: Uri, isUserLoggedIn: Boolean): Route? {

        // first check if we have an excluded product path
        if (productPaths.any { uri.path?.startsWith(it) == true } ) {
            return null
        }
        if (eventPaths.any { uri.path?.startsWith(it) == true } ) {
            return null
        }

        val pattern = Pattern.compile("", Pattern.CASE_INSENSITIVE)
        val matcher = uri.path?.let { pattern.matcher(it) }


        // Falls back to the whole URI string when there is no path.
        val product_url = uri.path ?: uri.toString()
        val uri_aux = Uri.parse(product_url)
        // A value with both scheme and host is kept whole; otherwise the leading slash and
        // trailing slashes are dropped and inner slashes become "--", so "/shop/red-dress/" gives
        // "shop--red-dress" before the split on '#'.
        val resultProductUrl = if (uri_aux.scheme != null && uri_aux.host != null)
            uri_aux.toString().split("#")
        else
            uri_aux.toString().substringAfter("/")
                .trimEnd('/')
                .replace("/","--")
                .split("#")

        val resultProductName = resultProductUrl.firstOrNull()?: ""
        // The last piece after '#' becomes the second value only if it differs from the first, so
        // a value without '#' gives an empty second value.
        val resultColoredProduct = resultProductUrl.lastOrNull()?.takeIf { it != resultProductName }?: ""

        return if (matcher != null && matcher.matches()) {
            Route.CmsStoreFrontRoute(resultProductName, resultColoredProduct)
        } else
            null
    }

    override fun matches2(uri: Uri) : Boolean {
        // first check if we have an excluded product path
        if (productPaths.any { uri.path?.startsWith(it) == true } ) {
            return false
        }
        return uri.path?.let { Pattern.compile("", Pattern.CASE_INSENSITIVE).matcher(it) }?.matches() ?: false
    }
}

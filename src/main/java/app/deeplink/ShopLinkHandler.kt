/*
 * Sends paths starting with "/shop/", "/brands/" or "/promotions/" to a category listing route.
 */
package app.deeplink

import android.net.Uri
import app.route.Route

/**
 * Handles shop-related deep links by resolving them into an [Route.PlpRoute].
 **/
class ShopLinkHandler : UriResolver {

    companion object {
        /**
         * Matched as case-insensitive prefixes including the trailing slash, so "/shop" alone does
         * not match.
         */
        val shopPrefixes = listOf("/shop/", "/brands/", "/promotions/")
    }

    override fun matches(uri: Uri): Boolean {
        val path = uri.path ?: return false
        return shopPrefixes.any { path.startsWith(it, ignoreCase = true) }
    }

    override suspend fun resolve(uri: Uri, insideWebview: Boolean): Route? {
        val path = uri.path ?: return null
        // Rebuilds the query with its "?", so "/shop/men?sort=price" is passed whole; with no
        // query, nothing is appended.
        val query = uri.query?.let { "?$it" }.orEmpty()

        return if (shopPrefixes.any { path.startsWith(it, ignoreCase = true) }) {
            Route.PlpRoute.PlpCategoryRoute("$path$query")
        } else {
            null
        }
    }
}

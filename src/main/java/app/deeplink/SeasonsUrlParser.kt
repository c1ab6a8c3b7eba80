/*
 * Turns Seasons deeplinks into product routes, but only while the flag held by FlagStateHolder is
 * on. resolve first uses matches2 as a gate, then tests the path against an ordered series of
 * checks, so the first branch that fits wins and later branches never see that path. matches2
 * compares case-sensitively, while the branches ignore case.
 */
package app.deeplink

import android.net.Uri
import app.appcontrol.FlagStateHolder
import app.itemnumber.ItemNumberExtractor
import app.route.Route
import app.route.Route.ProductRoute.PDPRoute as PdpItemRoute
import app.route.Route.ProductRoute.PLPRoute as PlpTypeRoute
import app.route.Route.ProductRoute.ProductFavouritesRoute
import app.route.Route.ProductRoute.SeasonsStoreLanding as SeasonsStoreLandingRoute
import app.route.Route.ProductRoute.ShoppingBagProductRoute
import navigation3.PageType
import product.category.ProductCategory

/**
 * Parser for Seasons-specific deeplinks including PLP, PDP, favourites, and shopping bag
 */
class SeasonsUrlParser(private val itemNumberExtractor: ItemNumberExtractor) : AbstractUriResolver {

    /**
     * Accepts a path that starts with lowercase "/seasons" or contains "/0-seasons" anywhere; a
     * null path gives false, and while the flag is off nothing matches.
     */
    override fun matches2(url: Uri): Boolean {
        if (FlagStateHolder.enabledStateFlow.value) {
            val path = url.path
            return path?.startsWith("/seasons", ignoreCase = false) == true ||
                path?.contains("/0-seasons", ignoreCase = false) == true
        }
        return false
    }

    override suspend fun resolve(url: Uri, forceExtraction: Boolean): Route? {
        if (!matches2(url)) return null

        val path = url.path ?: return null
        val queryString = url.query?.let { "?$it" } ?: ""

        return when {
            // Handle Seasons PDP deeplinks
            path.startsWith("/seasons/style", ignoreCase = true) -> {
                // An item number from the extractor takes priority; when it returns null, the last
                // path segment is used uppercased, so "/seasons/style/ab12" yields "AB12".
                val itemNumberValue = itemNumberExtractor.extractItemNumber(url)
                val pathValue = path.split("/").last()
                val itemNumber = itemNumberValue ?: pathValue.uppercase()
                val productType = ProductCategory.PRODUCT
                PdpItemRoute(itemNumber, productType)
            }
            // Handle Seasons PLP deeplinks
            categoryPaths.any { category ->
                path.startsWith("/seasons$category", ignoreCase = true)
            } -> {
                // Keeps the original path and appends the query with its leading "?", or nothing
                // when the URI has no query.
                PlpTypeRoute(path + queryString, PageType.Category)
            }

            path.contains("/0-seasons", ignoreCase = true) -> {
                // Prefixes the whole path, so "/women/0-seasons" becomes
                // "/seasons/women/0-seasons"; paths under a category prefix were already taken by
                // the branch above.
                PlpTypeRoute("/seasons$path", PageType.Category)
            }
            // Handle Seasons search
            path.startsWith("/seasons/search", ignoreCase = true) -> {
                PlpTypeRoute(path.substringAfter("/seasons/search?=") + queryString, PageType.Keyword)
            }

            // Handle Seasons favorites
            path.startsWith("/seasons/favourites", ignoreCase = true) -> {
                ProductFavouritesRoute
            }

            // Handle Seasons shopping bag
            path.startsWith("/seasons/shoppingbag", ignoreCase = true) -> {
                ShoppingBagProductRoute
            }

            // Handle general Seasons URLs
            path.contains("seasons", ignoreCase = true) -> {
                SeasonsStoreLandingRoute(url.toString())
            }

            else -> null
        }
    }

    companion object {
        private val categoryPaths = listOf(
            "/shop/",
            "/brands/",
            "/promotions/"
        )
    }
}

/*
 * Turns product page links into PdpRoute values carrying an item number, a path-derived value and
 * a ProductCategory. resolve tries its cases in a fixed order: a "/style" prefix, the sofas-chairs
 * section, "g" and "e" item codes in the last segment, then any UrlRouteConfig product marker
 * found anywhere in the URI string. Item numbers come from the injected ItemNumberExtractor. For
 * style links, the last path segment is the fallback.
 */
package app.deeplink

import android.net.Uri
import app.itemnumber.ItemNumberExtractor
import app.route.Route
import app.urlroute.UrlRouteConfig
import java.util.Locale
import product.category.ProductCategory

/**
 * Resolves product links into [Route.PdpRoute]s.
 */
class ProductLinkHandler(
    val linkParams: ItemNumberExtractor,
    ) : UriResolver {

    override fun matches(uri: Uri): Boolean {
        val path = uri.path ?: return false
        // Here "/style" may appear anywhere in the path; resolve handles it as a prefix, and
        // elsewhere through the "/style" product marker.
        if (path.contains("/style", ignoreCase = true) && linkParams.extractItemNumber(uri) != null) return true
        return path.startsWith("/homeware/sofas-chairs", ignoreCase = true)
    }

    override suspend fun resolve(uri: Uri, insideWebview: Boolean): Route? {
        val path = uri.path ?: ""
        // A blank path is only resolvable when the URL carries a product marker
        if (UrlRouteConfig.productPaths.none { uri.toString().contains(it, ignoreCase = true) } && path.isBlank()) {
            return null
        }

        if (path.startsWith("/style", ignoreCase = true)) {
            val itemNumber = linkParams.extractItemNumber(uri)
            // Takes the text after the final "/" and drops any "#" part. For "/style/st123#4" this
            // gives "st123", which is uppercased to "ST123" when the extractor returns null.
            var lastSegment = path.split("/").last()
            if (lastSegment.contains("#")) {
                lastSegment = lastSegment.split("#").first()
            }
            return Route.PdpRoute(
                itemNumber ?: lastSegment.uppercase(Locale.ROOT),
                "",
                ProductCategory.PRODUCT
            )
        }
        if (path.startsWith("/homeware/sofas-chairs", ignoreCase = true)) {
            // Sofa links carry no item number; only the last path segment is passed, as the second
            // argument.
            return Route.PdpRoute("", path.substringAfterLast("/"), ProductCategory.SOFA)
        }
        if (isItemCode(path, "g")) {
            return Route.PdpRoute(path.substringAfterLast("/"), path, ProductCategory.GIFTCARD)
        }
        if (isItemCode(path, "e")) {
            return Route.PdpRoute(path.substringAfterLast("/"), path, ProductCategory.DRANOTO)
        }

        for (marker in UrlRouteConfig.productPaths) {
            if (uri.toString().contains(marker, ignoreCase = true)) {
                val itemNumber = linkParams.extractItemNumber(uri) ?: ""
                val lastSegment = path.substringAfterLast("/")
                // The extracted item number is tested for "g" and "e" codes before the itemType
                // query value is consulted. An itemType that normalizes to empty counts as absent
                // and gives PRODUCT.
                val category = when {
                    isItemCode(linkParams.extractItemNumber(uri) ?: "", "g") -> ProductCategory.GIFTCARD
                    isItemCode(linkParams.extractItemNumber(uri) ?: "", "e") -> ProductCategory.DRANOTO
                    else -> {
                        val itemType = linkParams.findQueryParameter(uri, "itemType")
                            ?.let { linkParams.normalizeItemNumber(it) }
                            ?.takeIf { it.isNotEmpty() }
                        when {
                            itemType == null -> ProductCategory.PRODUCT
                            itemType.equals("sofa", ignoreCase = true) -> ProductCategory.SOFA
                            itemType.equals("suit", ignoreCase = true) -> ProductCategory.SUIT
                            else -> ProductCategory.PRODUCT
                        }
                    }
                }
                return Route.PdpRoute(itemNumber, lastSegment, category)
            }
        }
        return null
    }

    companion object {
        /** Checks whether the last path segment is an item code with the given prefix, e.g. `g00123s1`. */
        @JvmStatic
        fun isItemCode(path: String, prefix: String): Boolean {
            // Matches the prefix, "00", two or three digits, "s" and one digit. "/gifts/G00123S1"
            // lowercases to "g00123s1" and matches, while "g001234s1" fails.
            val pattern = "^($prefix)00\\d{2,3}s\\d$"
            val lastSegment = path.substringAfterLast("/").lowercase(Locale.ROOT)
            return Regex(pattern).matches(lastSegment)
        }
    }
}

/*
 * Maps a deep-link path to a brands-directory route or a category listing route, and reports
 * through matches2 whether the path has either prefix. resolve tries the brands prefix first; a
 * brands path whose name is not in BRAND_NAMES falls through to the category check and then to
 * null.
 */
package app.deeplink

import android.net.Uri
import app.route.Route

class CategoryPathMatcher : AbstractUriResolver {

    companion object {
        val CATEGORY_PATHS = listOf("/category")

        /**
         * Compared against the lowercased remainder after the brands prefix, so entries must stay
         * lowercase to match.
         */
        val BRAND_NAMES = setOf(
            "all",
            "beauty",
            "baby",
            "boys",
            "footwear",
            "girls",
            "homeware",
            "",
            "sports",
            "women",
        )
    }

    override suspend fun resolve(uri: Uri, isUserLoggedIn: Boolean) : Route? {

        val path = uri.path.orEmpty()
        val lowercasePath = path.lowercase()
        // first check brands paths
        if(lowercasePath.startsWith("/brands/")) {
            // Takes everything after the prefix, so "/Brands/Beauty" gives "beauty" but
            // "/brands/beauty/x" gives "beauty/x", which is not in the set.
            val brandName = lowercasePath.substringAfter("/brands/")
            if (brandName in BRAND_NAMES) {
                return Route.BrandsDirectoryRoute(brandName)
            }
        }
        // then check category paths
        if (CATEGORY_PATHS.any { path.startsWith(it, true) }) {
            // Passes the path in its original case, not the lowercased copy.
            return Route.PlpRoute.PlpCategoryRoute(path)
        }
        return null
    }

    override fun matches2(uri: Uri) : Boolean {
        val path = uri.path ?: return false
        if(path.startsWith("/brands/", true)) {
            return true
        }
        // Unlike resolve, any brand name passes here, so matches2 can be true when resolve returns
        // null.
        return CATEGORY_PATHS.any { path.startsWith(it, true) }
    }
}

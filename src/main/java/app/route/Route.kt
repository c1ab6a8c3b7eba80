/*
 * Defines a closed set of navigation destinations as a sealed Route hierarchy. Each subtype
 * carries only the data its destination needs: a url, a criteria url, a keyword, an item number
 * with its category, a page and anchor id, or a Uri. Nested sealed groups let a caller match a
 * whole family in one branch. Data classes and data objects give value equality, and several
 * subtypes override toString to print shorter labels for logs.
 */
package app.route

import app.deeplink.PathTitle
import navigation3.PageType
import product.category.ProductCategory

/**
 * Sealed, so all subclasses must sit in this package and module, which lets a when over Route be
 * exhaustive. That includes the standalone route files beside this one.
 */
sealed class Route {
    // --- Meta / Core Routes ---
    data object NoOpRoute : Route() {
        /**
         * Prints just NoOp. NoOpExternalRoute prints text that also starts with NoOp, followed by
         * parentheses and fields.
         */
        override fun toString(): String = "NoOp"
    }

    data class DefaultRoute(val url: String) : Route()

    // --- Product & Category Routes ---
    sealed class ProductRoute : Route() {
        data class PLPRoute(
            val url: String,
            val type: PageType,
        ) : ProductRoute()

        /**
         * Prints the same text as the top-level FavouritesRoute, yet the two are distinct objects
         * and never equal. A log line alone cannot show which one was used.
         */
        data object ProductFavouritesRoute : ProductRoute() {
            override fun toString(): String = "FavouritesRoute"
        }

        /**
         * Shares its printed text with the top-level ShoppingBagRoute, though the two never
         * compare equal.
         */
        data object ShoppingBagProductRoute : ProductRoute() {
            override fun toString(): String = "ShoppingBagRoute"
        }

        /**
         * Only itemNumber and itemType are constructor properties, so the generated equals and
         * copy use just those two. The body property url stays out of them. PdpRoute below
         * differs: it takes url as a constructor parameter, so url takes part in its equality.
         */
        data class PDPRoute(
            val itemNumber: String,
            val itemType: ProductCategory,
        ) : ProductRoute() {
            // Always empty, but still part of the hash and the text form
            val url = ""

            /**
             * Combines the fields with the 31-multiplier pattern. Because url holds the same value
             * in every instance, routes that are equal still get equal hashes.
             */
            override fun hashCode(): Int = (itemNumber.hashCode() * 31 + url.hashCode()) * 31 + itemType.hashCode()

            /**
             * Written by hand because the generated form would leave out url, a body property.
             */
            override fun toString(): String = "PDPRoute(itemNumber=$itemNumber, url=$url, itemType=$itemType)"
        }

        data class SeasonsStoreLanding(
            val url: String,
        ) : ProductRoute()
    }

    // --- Standalone Primary Routes ---
    data class PdpRoute(
        val itemNumber: String,
        val url: String,
        val itemType: ProductCategory,
    ) : Route()

    data class BrandsDirectoryRoute(
        val url: String,
    ) : Route()

    // --- Product Listing Routes ---
    sealed class PlpRoute : Route() {
        data class PlpCategoryRoute(
            val criteriaUrl: String,
        ) : PlpRoute()

        data class PlpKeywordRoute(
            val keyword: String,
        ) : PlpRoute()

        data class PlpWelraZoRoute(
            val url: String,
        ) : PlpRoute()
    }

    data object FavouritesRoute : Route() {
        override fun toString(): String = "FavouritesRoute"
    }

    data object ShoppingBagRoute : Route() {
        override fun toString(): String = "ShoppingBagRoute"
    }

    // --- Sales Events Routes (Group) ---
    sealed class WelraZoRoute : Route() {
        data class WelraZoLandingRoute(
            val url: String,
        ) : WelraZoRoute()

        data class SlotManagementRoute(
            val url: String,
        ) : WelraZoRoute()
    }

    // --- Sales Group Routes ---
    sealed class SaleRoute : Route() {
        data class SaleListingRoute(
            val criteriaUrl: String,
        ) : SaleRoute()

        data class ClearanceRoute(
            val criteriaUrl: String,
        ) : SaleRoute()
    }

    data object EPinRoute : Route() {
        override fun toString(): String = "EPinRoute"
    }

    // --- Checkout & My Account Routes (Group) ---
    sealed class AccountRoute : Route() {
        data class CheckoutRoute(
            val url: String,
        ) : AccountRoute()

        data class MyAccountRoute(
            val url: String,
        ) : AccountRoute()
    }

    /**
     * Every external route keeps the originalUrl it came from. Only the first two also carry a
     * PathTitle target.
     */
    sealed class ExternalRoute : Route() {
        data class ExternalTargetRoute(
            val target: PathTitle,
            val originalUrl: String,
        ) : ExternalRoute() {
            /**
             * The label omits the full type name, so logs show External(...) instead.
             */
            override fun toString(): String = "External(target=$target, originalUrl=$originalUrl)"
        }

        data class NoOpExternalRoute(
            val target: PathTitle,
            val originalUrl: String,
        ) : ExternalRoute() {
            override fun toString(): String = "NoOp(target=$target, originalUrl=$originalUrl)"
        }

        data class NativeBrowserRoute(
            val originalUrl: String,
        ) : ExternalRoute() {
            override fun toString(): String = "NativeBrowser(originalUrl=$originalUrl)"
        }

        data class GenericExternalRoute(
            val originalUrl: String,
        ) : ExternalRoute() {
            override fun toString(): String = "GenericExternal(originalUrl=$originalUrl)"
        }

        data class UnhandledExternalRoute(
            val originalUrl: String,
        ) : ExternalRoute() {
            override fun toString(): String = "UnhandledExternal(originalUrl=$originalUrl)"
        }
    }

    /**
     * Equality needs both pageId and anchorId to match. Two routes to the same page with different
     * anchors are unequal.
     */
    data class CmsStoreFrontRoute(
        val pageId: String,
        val anchorId: String,
    ) : Route()
}

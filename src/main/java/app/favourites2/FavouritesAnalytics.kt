/*
 * Turns favourites-screen actions into analytics events sent through the injected tracker. Most
 * public methods build a parameter map and send one or two events. Item-level maps come from
 * buildItemParams, with prices parsed by parsePrice and the chosen option's price preferred over
 * the favourite's own. Most methods also check AppControlState.isSeasonsRealm() on each call, then
 * either add a client tag or send a reduced payload.
 */
package app.favourites2

import app.analytics.LoadTimerEvent
import app.appcontrol.AppControlState
import app.tracking.AnalyticsService
import melvavex.models.Favourite

class FavouritesAnalytics(
    private val tracker: AnalyticsService,
) : FavouritesEvents {

    // Drops the pound sign before parsing the price.
    private fun parsePrice(raw: String?): Double? {
        // Only the pound sign is stripped, so "£12.50" gives 12.5 but "£1,200" gives null because
        // the comma remains. A null input also gives null.
        return raw?.replace("£", "")?.toDoubleOrNull()
    }

    /**
     * Builds the one-item map shared by the cart and removal events, with quantity and index fixed
     * at 1. item_name is the title when it is not blank, the name when the title is blank, and
     * null when the title is null.
     */
    private fun buildItemParams(
        favourite: Favourite,
        chosenOption: Favourite.SizeOption?,
        price: Double?,
    ): Map<String, Any?> =
        mapOf(
            "item_name" to (favourite.title?.ifBlank { favourite.name }),
            "item_id" to favourite.id,
            "price" to price,
            "item_brand" to favourite.brand,
            "item_variant" to chosenOption?.variant,
            "item_size" to chosenOption?.size,
            "item_list_name" to "wishlist",
            "quantity" to 1,
            "index" to 1,
        )

    override fun trackFavouritesScreen() {
        tracker.trackCustomEvent("Favourites", emptyMap())
    }

    override fun trackRemoveFromFavourites(favourite: Favourite) {
        // Outside the Seasons realm the full item map is sent, using the favourite's own size
        // option and price. Inside that realm only the client tag is sent.
        val baseParams = if (!AppControlState.isSeasonsRealm()) {
            buildItemParams(favourite, favourite.sizeOption, parsePrice(favourite.priceText))
        } else {
            mutableMapOf("client" to "Seasons")
        }
        tracker.trackEvent(
            "favourites",
            baseParams + mapOf("remove_from_favourites" to favourite.name),
        )
    }

    override fun trackAddToBag(favourite: Favourite, chosenOption: Favourite.SizeOption?, currencyCode: String) {
        val itemId = favourite.id
        // Falls back to the favourite's priceText when the option price is null or does not parse.
        // The price stays null if both fail.
        val price = parsePrice(chosenOption?.price) ?: parsePrice(favourite.priceText)

        // Seasons sends the item list with a client tag, plus a separate favourites event. Other
        // realms send a single add_to_cart event that repeats the item fields at top level, with
        // value equal to the price.
        if (AppControlState.isSeasonsRealm()) {
            val items = listOf(buildItemParams(favourite, chosenOption, price))
            tracker.trackEvent("add_to_cart", mapOf("items" to items, "client" to "Seasons"))
            tracker.trackEvent("favourites", mapOf("action" to "add_to_bag", "item" to itemId, "client" to "Seasons"))
        } else {
            val items = listOf(buildItemParams(favourite, chosenOption, price))
            tracker.trackEvent(
                "add_to_cart",
                mapOf(
                    "items" to items,
                    "currency" to currencyCode,
                    "value" to price,
                    "price" to price,
                    "item_brand" to favourite.brand,
                    "item_id" to itemId,
                    "item_name" to (favourite.title?.ifBlank { favourite.name }),
                    "item_variant" to chosenOption?.variant,
                    "item_size" to chosenOption?.size,
                    "origin" to "favourites",
                    "quantity" to 1,
                ),
            )
        }
    }

    override fun trackPageView() {
        // Clears the favourites load-timer property; trackPageExit sends a named event under the
        // same timer path.
        tracker.removeProperty(LoadTimerEvent.FAVOURITES.timerPath)
    }

    override fun trackSaleAddToBag(favourite: Favourite, chosenOption: Favourite.SizeOption?, currencyCode: String) {
        val itemId = favourite.id
        // There is no realm branch here: a SALE_wishlist event always goes first, then an
        // add_to_cart event tagged as a VIP preview.
        tracker.trackEvent("SALE_wishlist", mapOf("item" to itemId, "action" to "add_to_bag"))

        val price = parsePrice(chosenOption?.price) ?: parsePrice(favourite.priceText)
        val items = listOf(buildItemParams(favourite, chosenOption, price))
        tracker.trackEvent(
            "add_to_cart",
            mapOf(
                "items" to items,
                "item_sale_event" to "vip",
                "sale_event_status" to "vip_preview",
                "origin" to "sales wishlist",
                "currency" to currencyCode,
                "value" to price,
                "item_brand" to favourite.brand,
                "item_id" to itemId,
                "item_name" to (favourite.title?.ifBlank { favourite.name }),
                "item_variant" to chosenOption?.variant,
                "quantity" to 1,
            ),
        )
    }

    override fun trackSizeSelect(size: String, itemId: String) {
        val params = mutableMapOf("action" to size, "item" to itemId).apply {
            if (AppControlState.isSeasonsRealm()) put("client", "Seasons")
        }
        tracker.trackEvent("favourites", params)
    }

    override fun trackSizeSelectorOpen(eventName: String, favourite: Favourite) {
        val params = mutableMapOf("item" to favourite.id, "action" to "size_selector_open").apply {
            if (AppControlState.isSeasonsRealm()) put("client", "Seasons")
        }
        tracker.trackEvent(eventName, params)
    }

    override fun trackSizeSelected(size: String) {
        // Unlike trackSizeSelect, the size goes under its own key rather than as the action, and
        // no item is attached.
        val params = mutableMapOf("favourites_size_select" to size).apply {
            if (AppControlState.isSeasonsRealm()) put("client", "Seasons")
        }
        tracker.trackEvent("favourites", params)
    }

    override fun trackRemoveFromWishlist(eventName: String, favourite: Favourite) {
        val params = mutableMapOf("item" to favourite.id, "action" to "remove_from_wishlist").apply {
            if (AppControlState.isSeasonsRealm()) put("client", "Seasons")
        }
        tracker.trackEvent(eventName, params)
    }

    override fun trackPageExit() {
        tracker.trackNamedEvent(LoadTimerEvent.FAVOURITES.timerPath)
    }
}

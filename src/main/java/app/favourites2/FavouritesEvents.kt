/*
 * Declares the analytics hooks the favourites screen calls: page lifecycle, add-to-bag for regular
 * and sale items, removal, and size selection. FavouritesAnalytics implements each one against the
 * analytics service.
 */
package app.favourites2

import melvavex.models.Favourite

interface FavouritesEvents {
    fun trackFavouritesScreen()
    fun trackPageView()
    fun trackPageExit()

    fun trackAddToBag(favourite: Favourite, chosenOption: Favourite.SizeOption?, currencyCode: String)
    fun trackRemoveFromFavourites(favourite: Favourite)
    fun trackSizeSelectorOpen(eventName: String, favourite: Favourite)
    fun trackSizeSelected(size: String)
    fun trackSizeSelect(size: String, itemId: String)
    fun trackRemoveFromWishlist(eventName: String, favourite: Favourite)
    fun trackSaleAddToBag(favourite: Favourite, chosenOption: Favourite.SizeOption?, currencyCode: String)
}

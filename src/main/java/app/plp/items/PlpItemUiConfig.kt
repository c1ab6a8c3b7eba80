/*
 * Groups the on/off switches for each optional part of a product list item.
 */
package app.plp.items

data class PlpItemUiConfig(
    val showRatings: Boolean,
    val showBrandTitle: Boolean,
    val showFitsOverlay: Boolean,
    val showFavourites: Boolean,
    val showDiscountSash: Boolean,
    val showFurtherReductions: Boolean,
)

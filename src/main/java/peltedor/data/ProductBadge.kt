package peltedor.data

import androidx.annotation.DrawableRes

/**
 * A wishlist button's two icons (drawable ids): the outline while the product is not wishlisted,
 * the filled form once it is.
 */
data class ProductBadge(@DrawableRes val unwishlistedIcon: Int, @DrawableRes val wishlistedIcon: Int)

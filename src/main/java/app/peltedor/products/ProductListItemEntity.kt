/*
 * Holds one product list item's styling and visibility settings: colours as packed ARGB ints
 * marked @ColorInt, the purchase button text, visibility flags, and wishlist messages and icon.
 * Unlike the other flags, isWishlistVisible may be null.
 */
package app.peltedor.products

import androidx.annotation.ColorInt
import peltedor.data.ProductBadge

data class ProductListItemEntity(
    @ColorInt val borderColor: Int,
    @ColorInt val bgColor: Int,
    @ColorInt val textColor: Int,
    @ColorInt val buttonBgColor: Int,
    @ColorInt val buttonTextColor: Int,
    @ColorInt val oldPriceColor: Int,
    @ColorInt val lowestPriceColor: Int,
    val purchaseText: String,
    val isPriceVisible: Boolean,
    val isOldPriceVisible: Boolean,
    val isTitleVisible: Boolean,
    val isWishlistVisible: Boolean?,
    val wishlistRemovedMessage: String?,
    val wishlistAddedMessage: String?,
    val wishlistIcon: ProductBadge?,
)

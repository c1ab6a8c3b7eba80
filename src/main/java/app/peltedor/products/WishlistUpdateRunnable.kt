/*
 * Re-enables a product view's wishlist button, redraws the product with the entity's icons, then
 * sends the wishlist result message to the view's toast callback.
 */
package app.peltedor.products

import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult

internal class WishlistUpdateRunnable(
    private val view: ProductItemView,
    private val product: STRProductItem,
    private val entity: ProductListItemEntity,
    private val result: STRWishlistEventResult,
) : Runnable {
    override fun run() {
        this.view.wishlistButton().isClickable = true
        this.view.wishlistButton().isEnabled = true
        this.view.resetWishlist()
        val wishlistBadge = this.entity.wishlistIcon
        this.view.updateProduct(this.product, wishlistBadge, false)
        // true picks the wishlisted icon and any other value picks the unwishlisted one; both are
        // null when the entity has no badge.
        val iconVersion = when (this.product.wishlist) {
            true -> wishlistBadge?.wishlistedIcon
            else -> wishlistBadge?.unwishlistedIcon
        }
        // Without a toast callback, nothing is shown.
        val toastCallback = this.view.onShowToast ?: return
        toastCallback(this.result.message, iconVersion)
    }

}

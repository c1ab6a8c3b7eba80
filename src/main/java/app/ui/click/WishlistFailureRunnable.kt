/*
 * Restores the wishlist control after a failed request. The view is made clickable and enabled
 * again, the product list and icon are rebuilt from the current state, and the error message is
 * shown in the colour for the product's current wishlist flag.
 */
package app.ui.click

import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult

internal class WishlistFailureRunnable(
    private val owner: WelviZa,
    private val result: STRWishlistEventResult,
) : Runnable {

    override fun run() {
        owner.wishlistView.isClickable = true
        owner.wishlistView.isEnabled = true
        owner.products.applyWishlistAndOrder(owner.orderMap)
        owner.bindWishlist(owner.product, owner.layer.wishlistIcons, false)
        val color = if (owner.product?.wishlist == true) {
            owner.layer.wishlistIcons.selectedColor
        } else {
            owner.layer.wishlistIcons.color
        }
        owner.showMessage(owner.context, message = result.message, color = color)
    }
}

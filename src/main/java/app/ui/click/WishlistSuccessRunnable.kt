/*
 * Applies a successful wishlist answer only when it is for the product the owner currently shows;
 * answers for other products are dropped. It then copies the flag, re-enables the control,
 * refreshes the list and icon, and shows the added or removed message in the matching colour.
 */
package app.ui.click

import com.fentavio.peltedor.data.managers.product.STRProductItem

internal class WishlistSuccessRunnable(
    private val product: STRProductItem?,
    private val owner: WelviZa,
) : Runnable {

    override fun run() {
        // Two null ids compare equal, so a null product matches an owner that has no product.
        if (product?.productId == owner.product?.productId) {
            owner.wishlistView.isClickable = true
            owner.wishlistView.isEnabled = true
            owner.product?.wishlist = product?.wishlist
            owner.products.applyWishlistAndOrder(owner.orderMap)
            owner.bindWishlist(owner.product, owner.layer.wishlistIcons, false)
            val color = if (product?.wishlist == true) {
                owner.layer.wishlistIcons.selectedColor
            } else {
                owner.layer.wishlistIcons.color
            }
            val message = if (product?.wishlist == true) {
                owner.layer.wishlistAddedMessage
            } else {
                owner.layer.wishlistRemovedMessage
            }
            owner.showMessage(owner.context, message, color)
        }
    }
}

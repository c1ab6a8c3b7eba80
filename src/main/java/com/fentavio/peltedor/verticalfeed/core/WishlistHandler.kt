/*
 * Keeps the wishlist manager's selected ids in step with a product's wishlist flag, then passes
 * the product on to an optional user callback.
 */
package com.fentavio.peltedor.verticalfeed.core

import com.fentavio.peltedor.data.managers.product.STRProductItem

/** @suppress */
internal class WishlistHandler(
    private val view: STRVerticalFeedView,
    private val userWishlistHandler: ((STRProductItem?) -> Unit)?
) : Function1<STRProductItem?, Unit> {

    override fun invoke(product: STRProductItem?) {
        // A null product, or one whose wishlist flag is false or null, goes to the removal branch.
        if (product?.wishlist == true) {
            // Add to wishlist
            view.reelsDataManager.wishlistManager().selectedIds.values().add(product.productId)
        } else {
            // Remove from wishlist
            val wishlistManager = view.reelsDataManager.wishlistManager()
            if (product != null) {
                wishlistManager.selectedIds.values().remove(product.productId)
            }
        }

        // The user callback runs on every call, even for null, after the ids are updated.
        userWishlistHandler?.invoke(product)
    }
}

/*
 * Mirrors a wishlist result into the cart sync's selected ids, then passes the item on to the
 * optional callback.
 */
package app.stories

import com.fentavio.peltedor.data.managers.product.STRProductItem

class WishlistUpdateHandler(
    private val view: PeltedorManager,
    private val callback: ((STRProductItem?) -> Unit)?,
) : ((STRProductItem?) -> Unit) {

    override fun invoke(item: STRProductItem?) {
        // A null item or a false wishlist flag counts as removal; for example, true adds
        // productId, false removes it, and null changes nothing.
        val success = item?.wishlist == true
        when {
            success -> {
                val cartSync = PeltedorManager.dataManager(view).productCartSync()
                if (item != null) {
                    cartSync.wishlist.selectedIds.add(item.productId)
                }
            }

            else -> {
                val cartSync = PeltedorManager.dataManager(view).productCartSync()
                if (item != null) {
                    cartSync.wishlist.selectedIds.remove(item.productId)
                }
            }
        }
        callback?.invoke(item)
    }
}

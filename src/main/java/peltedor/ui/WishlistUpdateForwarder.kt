/*
 * Relays a wishlist event with its product and callbacks to the controller's onWishlistUpdate
 * listener; if that listener is null, neither callback is ever invoked.
 */
package peltedor.ui

import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRProductItem

internal class WishlistUpdateForwarder(
    private val owner: StoryLayerController,
) : (
    PeltedorEvent,
    STRProductItem?,
    ((Any?) -> Unit)?,
    ((Any?) -> Unit)?,
) -> Unit {

    override fun invoke(
        event: PeltedorEvent,
        product: STRProductItem?,
        onSuccess: ((Any?) -> Unit)?,
        onFail: ((Any?) -> Unit)?,
    ) {
        val listener = owner.onWishlistUpdate ?: return
        listener(event, product, onSuccess, onFail)
    }
}

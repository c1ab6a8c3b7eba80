/*
 * Passes a product event on to the presenter's onProductEvent callback. Before that, it wraps the
 * raw cart reply and wishlist reply functions in handler objects, and both handlers get the
 * presenter as disabledProducts.
 */
package app.peltedor.presenter

import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRProductItem

internal class ProductEventLambda(
    private val owner: PeltedorPresenter,
) : Function4<PeltedorEvent, STRProductItem?, ((Any?) -> Unit)?, ((Any?) -> Unit)?, Unit> {
    override fun invoke(event: PeltedorEvent, cartItem: STRProductItem?, cartReply: ((Any?) -> Unit)?, wishlistReply: ((Any?) -> Unit)?) {
        // Carries the cart reply, with isWishlistHandler set to false.
        val cartHandler = ProductWishlistHandler(
            event = event,
            disabledProducts = owner,
            isWishlistHandler = false,
            cartReply = cartReply,
            cartItem = cartItem,
        )

        val receiver = WishlistResultHandler(
            disabledProducts = owner,
            wishlistReply = wishlistReply,
            cartItem = cartItem,
        )

        // If onProductEvent is null, both handlers are built and dropped without any reply being
        // invoked.
        owner.onProductEvent?.invoke(event, cartItem, cartHandler, receiver)
    }
}

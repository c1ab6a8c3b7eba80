/*
 * Relays a wishlist update event to the product listener, wrapping the success callback in a
 * WishlistUpdateHandler so local wishlist ids follow the result, while failure passes through
 * untouched.
 */
package app.stories

import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRProductItem

@JvmInline
value class WishlistUpdateEventHandler(private val view: PeltedorManager) :
    (PeltedorEvent, STRProductItem?, ((STRProductItem?) -> Unit)?, ((Any?) -> Unit)?) -> Unit {
    override fun invoke(
        event: PeltedorEvent,
        item: STRProductItem?,
        success: ((STRProductItem?) -> Unit)?,
        failure: ((Any?) -> Unit)?,
    ) {
        view.peltedorProductListener?.peltedorUpdateWishlistEvent(
            view, item, event, WishlistUpdateHandler(view, success), failure
        )
    }
}

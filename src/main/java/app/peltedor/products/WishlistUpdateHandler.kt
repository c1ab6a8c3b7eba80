/*
 * Adapts the owning VerticalFeedLayer's onWishlistUpdate to a four-argument function type, passing
 * the event, the product and both result callbacks on unchanged.
 */
package app.peltedor.products

import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRProductItem

class WishlistUpdateHandler(private val owner: VerticalFeedLayer) :
    (PeltedorEvent, STRProductItem?, ((Any) -> Unit)?, ((Any) -> Unit)?) -> Unit {
    override fun invoke(
        event: PeltedorEvent,
        product: STRProductItem?,
        onProductAdded: ((Any) -> Unit)?,
        onError: ((Any) -> Unit)?,
    ) {
        owner.onWishlistUpdate(event, product, onProductAdded, onError)
    }
}

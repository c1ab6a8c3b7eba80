/*
 * Relays product events to whatever eventListener the ProductAdapter holds at call time, passing
 * all four arguments on unchanged.
 */
package app.peltedor.products

import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRProductItem

internal class ProductEventForwarder(private val adapter: ProductAdapter) :
    (PeltedorEvent, STRProductItem?, ((Any) -> Unit)?, ((Any) -> Unit)?) -> Unit {
    override fun invoke(
        product: PeltedorEvent,
        item: STRProductItem?,
        onProductAdded: ((Any) -> Unit)?,
        onError: ((Any) -> Unit)?
    ) {
        // With no listener set, the event is dropped; a listener set later still gets events,
        // because the field is read on every call.
        adapter.eventListener?.invoke(product, item, onProductAdded, onError)
    }
}

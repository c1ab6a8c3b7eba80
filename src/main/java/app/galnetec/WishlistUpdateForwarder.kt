/*
 * Hands a wishlist event, the optional product and the optional success and error callbacks to the
 * owner's onWishlistUpdate. If that property is null, nothing runs and neither callback is called
 * here.
 */
package app.galnetec

import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRProductItem

class WishlistUpdateForwarder(
    private val owner: PeltedorLayerView,
) : (PeltedorEvent, STRProductItem?, ((Any?) -> Unit)?, ((Any?) -> Unit)?) -> Unit {
    override fun invoke(event: PeltedorEvent, item: STRProductItem?, callbackSuccess: ((Any?) -> Unit)?, callbackError: ((Any?) -> Unit)?, ) {
        owner.onWishlistUpdate?.invoke(event, item, callbackSuccess, callbackError)
    }
}

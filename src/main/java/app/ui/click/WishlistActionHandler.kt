/*
 * Adapts the sheet's optional onWishlistUpdate handler into a plain four-argument function. The
 * event, product and both callbacks are passed on unchanged; when no handler is set, the call does
 * nothing and neither callback runs.
 */
package app.ui.click

import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRProductItem

internal class WishlistActionHandler(
    private val owner: ProductBottomSheet,
) : (PeltedorEvent, STRProductItem?, (STRProductItem?) -> Unit, (STRProductItem?) -> Unit) -> Unit {

    override fun invoke(
        event: PeltedorEvent,
        product: STRProductItem?,
        onSuccess: (STRProductItem?) -> Unit,
        onError: (STRProductItem?) -> Unit,
    ) {
        owner.onWishlistUpdate?.invoke(event, product, onSuccess, onError)
    }
}

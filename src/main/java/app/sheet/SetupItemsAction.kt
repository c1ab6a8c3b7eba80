/*
 * Passes a cart's item list to CartView's adapter setup when invoked.
 */
package app.sheet

import com.fentavio.peltedor.data.managers.product.STRCartItem

class SetupItemsAction(
    private val cartView: CartView,
    private val items: List<STRCartItem>
) : Function0<Unit> {
    override fun invoke() { cartView.cartAdapter.setup(items) }
}

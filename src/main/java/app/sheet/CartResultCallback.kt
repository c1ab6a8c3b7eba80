/*
 * Receives a cart event result and posts a kind-0 DispatchRunnable through the cart list, which
 * shows the result message on CartView.
 */
package app.sheet

import cart.CartRecyclerView
import com.fentavio.peltedor.data.managers.product.STRCartEventResult

class CartResultCallback(
    private val cartList: CartRecyclerView,
    private val cartView: CartView,
    private val onComplete: Function0<Unit>
) : Function1<STRCartEventResult, Unit> {
    override fun invoke(result: STRCartEventResult) { cartList.post(DispatchRunnable(cartView, onComplete, result, 0)) }
}

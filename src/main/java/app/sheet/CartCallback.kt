/*
 * Forwards a loaded cart, which may be null, to CartLoadedRunnable, posted through the cart list
 * so the view updates run on its UI thread.
 */
package app.sheet

import cart.CartRecyclerView
import com.fentavio.peltedor.data.managers.product.STRCart

class CartCallback(
    private val cartList: CartRecyclerView,
    private val cartView: CartView,
    private val onComplete: Function0<Unit>
) : Function1<STRCart?, Unit> {
    override fun invoke(cart: STRCart?) { cartList.post(CartLoadedRunnable(cart, cartView, onComplete)) }
}

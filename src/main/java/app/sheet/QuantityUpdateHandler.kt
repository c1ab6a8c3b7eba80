/*
 * Handles a quantity change for a cart item: it sets the cart state to Loading, then passes the
 * item, the quantity and two result callbacks to CartView's update hook.
 */
package app.sheet

import cart.CartRecyclerView
import com.fentavio.peltedor.data.managers.product.STRCartItem

class QuantityUpdateHandler(
    private val cartView: CartView,
    private val cartList: CartRecyclerView
) : Function3<STRCartItem, Int, Function0<Unit>, Unit> {
    override fun invoke(item: STRCartItem, quantity: Int, onComplete: Function0<Unit>) {
        cartView.cartState.state = CartState.Loading
        val onCartCallback = CartCallback(cartList, cartView, onComplete)
        val onResultCallback = CartResultCallback(cartList, cartView, onComplete)
        // If onUpdateCart is null nothing is called, and nothing here moves the state out of
        // Loading.
        cartView.onUpdateCart?.invoke(item, quantity, onCartCallback, onResultCallback)
    }
}

/*
 * Applies a loaded cart to CartView in order: it leaves the loading state, runs the completion
 * callback, stores the cart, then posts an item refresh.
 */
package app.sheet

import com.fentavio.peltedor.data.managers.product.STRCart

class CartLoadedRunnable(
    private val cart: STRCart?,
    private val cartView: CartView,
    private val onComplete: Function0<Unit>
) : Runnable {
    override fun run() {
        // A non-null cart with no items drops back to Default checkout mode, while a null cart
        // keeps the current mode.
        if (cart?.items?.isEmpty() == true) {
            cartView.setMode(CheckoutMode.Default)
        }

        cartView.cartState.state = CartState.Default
        onComplete()
        cartView.cartState.setCart(cart)
        cart?.items?.let {
            cartView.post(SetupItemsAction(cartView, it))
        }
    }
}

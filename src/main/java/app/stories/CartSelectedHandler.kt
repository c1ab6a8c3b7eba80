/*
 * Hands a non-null cart to the manager's handleCart, then passes any cart, even null, to the
 * optional callback.
 */
package app.stories

import com.fentavio.peltedor.data.managers.product.STRCart

class CartSelectedHandler(
    private val view: PeltedorManager,
    private val callback: ((STRCart?) -> Unit)?,
) : ((STRCart?) -> Unit) {
    override fun invoke(cart: STRCart?) {
        cart?.let(view::handleCart)
        callback?.invoke(cart)
    }
}

/*
 * On cart success, ignores the returned cart and posts a SelectionUpdater for the sheet through
 * the owner.
 */
package app.ui.click

import com.fentavio.peltedor.data.managers.product.STRCart

internal class CartSuccessCallback(
    private val cartOwner: WelviZa,
    private val cartState: ProductBottomSheet,
) : (STRCart) -> Unit {

    override fun invoke(cart: STRCart) {
        cartOwner.post(
            SelectionUpdater(cartState),
        )
    }
}

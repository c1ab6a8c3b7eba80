/*
 * Receives a cart event result and posts it through the owner as a kind-0 DeferredCartRunnable, so
 * the sheet is updated from that posted runnable rather than inside the callback.
 */
package app.ui.click

import com.fentavio.peltedor.data.managers.product.STRCartEventResult

class CartResultCallback(
    private val cartOwner: WelviZa,
    private val cartState: ProductBottomSheet,
) : (STRCartEventResult) -> Unit {

    override fun invoke(result: STRCartEventResult) {
        cartOwner.post(
            DeferredCartRunnable(
                kind = 0,
                first = cartState,
                second = result,
            ),
        )
    }
}

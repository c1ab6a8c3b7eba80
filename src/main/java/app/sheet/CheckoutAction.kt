/*
 * Starts checkout on the presenter in WithGoToCheckout mode when invoked.
 */
package app.sheet

class CheckoutAction(private val presenter: CartView) : () -> Unit {
    override fun invoke() {
        presenter.checkout(CheckoutMode.WithGoToCheckout)
    }
}

/*
 * Wraps the view model's continue-shopping handler as a no-argument callback object for UI code.
 */
package shoppingbag.ui

import totalplatform.features.shoppingbag.viewmodel.ShoppingBagViewModel

internal class ContinueShoppingAction(
    private val viewModel: ShoppingBagViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onContinueShoppingClicked()
    }
}

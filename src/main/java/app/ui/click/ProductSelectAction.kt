/*
 * Starts adding the sheet's selected product to the cart at the owner's current quantity.
 * Selection is disabled while the request runs, and the sheet view is hidden after layout. Success
 * and failure come back through the two callbacks, which post their sheet updates through the
 * owner.
 */
package app.ui.click

import android.view.View

internal class ProductSelectAction(
    private val layerOwner: WelviZa,
    private val owner: ProductBottomSheet,
) : () -> Unit {

    override fun invoke() {
        owner.selectionView.setSelectionState(false)
        val onCartSuccess = CartSuccessCallback(
            cartOwner = layerOwner,
            cartState = owner,
        )
        val onCartFailure = CartResultCallback(
            cartOwner = layerOwner,
            cartState = owner,
        )
        // With no selected product, no cart call is made, yet selection stays disabled and the
        // sheet may still be hidden.
        owner.selectedProduct?.let { product ->
            owner.onBuyNowClick(
                product,
                owner.welviZa.quantity,
                onCartSuccess,
                onCartFailure,
            )
        }
        if (owner.sheetView.visibility == View.VISIBLE) {
            owner.runAfterLayout(
                action = HideViewAction(owner),
            )
        }
    }
}

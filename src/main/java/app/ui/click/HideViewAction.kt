/*
 * Hides the sheet view with GONE, so it also gives up its layout space.
 */
package app.ui.click

import android.view.View

internal class HideViewAction(
    private val owner: ProductBottomSheet,
) : () -> Unit {

    override fun invoke() {
        owner.sheetView.visibility = View.GONE
    }
}

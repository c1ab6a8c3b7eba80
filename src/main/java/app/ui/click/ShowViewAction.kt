/*
 * Makes the sheet view visible again; the counterpart of HideViewAction.
 */
package app.ui.click

import android.view.View

internal class ShowViewAction(
    private val owner: ProductBottomSheet,
) : () -> Unit {

    override fun invoke() {
        owner.sheetView.visibility = View.VISIBLE
    }
}

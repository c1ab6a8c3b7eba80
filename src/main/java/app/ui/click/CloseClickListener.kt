/*
 * A tap returns the sheet to the Default state, with the change wrapped in click trace enter and
 * exit calls.
 */
package app.ui.click

import android.view.View
import app.rum.webrequest.ClickTrace

internal class CloseClickListener(
    private val owner: ProductBottomSheet,
) : View.OnClickListener {

    override fun onClick(view: View) {
        ClickTrace.onClickEnter(view)
        try {
            owner.setState(SheetState.Default)
        } finally {
            ClickTrace.onClickExit()
        }
    }
}

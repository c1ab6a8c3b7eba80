/*
 * Dismisses the sheet on click between ClickTrace enter and exit calls; exit runs even if dismiss
 * throws.
 */
package app.sheet

import android.view.View
import app.rum.webrequest.ClickTrace

class DismissClickListener(private val sheet: EmptyBasketSheet) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickTrace.onClickEnter(v)
        try {
            sheet.dismiss()
        } finally {
            ClickTrace.onClickExit()
        }
    }
}

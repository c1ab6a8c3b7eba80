/*
 * On tap, reports ShareLinkVia to the sheet's optional callback, then dismisses at once.
 * ClickTrace.exit runs even if either step throws.
 */
package app.listclick

import android.view.View
import app.rum.webrequest.ClickTrace

internal class ShareLinkViaClickListener(private val dialog: ShareBottomSheet) :
    View.OnClickListener {
    override fun onClick(view: View) {
        ClickTrace.enter(view)
        try {
            dialog.onOptionSelected?.invoke(ShareOption.ShareLinkVia)
            dialog.dismiss()
        } finally {
            ClickTrace.exit()
        }
    }
}

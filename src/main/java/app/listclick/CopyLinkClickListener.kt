/*
 * Handles a copy-link tap by first reporting ShareOption.CopyLink to the sheet's optional
 * callback. It then runs a title action and an icon action on the sheet's views, and only the
 * title action is handed a delayed dismiss. ClickTrace.exit runs even if any step throws.
 */
package app.listclick

import android.view.View
import app.rum.webrequest.ClickTrace

internal class CopyLinkClickListener(private val dialog: ShareBottomSheet) : View.OnClickListener {
    override fun onClick(view: View) {
        ClickTrace.enter(view)
        try {
            val binding = dialog.binding
            dialog.onOptionSelected?.invoke(ShareOption.CopyLink)
            val dismissDialog = DelayedDismissAction(dialog)
            val title = binding.title
            ShareBottomSheet.runOnView(dialog, title, CopyLinkTitleAction(title, dialog, dismissDialog))
            val icon = binding.icon
            ShareBottomSheet.runOnView(dialog, icon, CopyLinkIconAction(icon, dialog))
        } finally {
            ClickTrace.exit()
        }
    }
}

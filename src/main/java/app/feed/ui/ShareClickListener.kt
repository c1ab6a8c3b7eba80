/*
 * Forwards sidebar share clicks to onShareRequest, wrapped in a ClickTrace start and stop.
 */
package app.feed.ui

import android.view.View
import app.rum.webrequest.ClickTrace

internal class ShareClickListener(private val holder: ReelsSidebarView) : View.OnClickListener {
    override fun onClick(p0: View?) {
        ClickTrace.start(p0)
        try {
            holder.onShareRequest()
        } finally {
            // Runs even when onShareRequest throws.
            ClickTrace.stop()
        }
    }
}

/*
 * Runnable that sets the given view to GONE, releasing its layout space.
 */
package app.feed.ui

import android.view.View

internal class HideViewRunnable2(private val v: View) : Runnable {
    override fun run() {
        v.visibility = View.GONE
    }
}

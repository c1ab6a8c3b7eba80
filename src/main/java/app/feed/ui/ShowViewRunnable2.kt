/*
 * Runnable that sets the given view to VISIBLE whenever it runs.
 */
package app.feed.ui

import android.view.View

internal class ShowViewRunnable2(private val holder: ReelsSidebarView, private val v: View) : Runnable {
    override fun run() {
        v.visibility = View.VISIBLE
    }
}

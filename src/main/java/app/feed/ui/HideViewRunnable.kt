/*
 * Runnable that takes a view out of layout by setting it to GONE.
 */
package app.feed.ui

import android.view.View

class HideViewRunnable(
    private val view: View
) : Runnable {
    override fun run() {
        view.visibility = View.GONE
    }
}

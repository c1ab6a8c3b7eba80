/*
 * Hides the given view as GONE, taking it out of layout, when run.
 */
package app.feed.ui

import android.view.View

internal class HideViewRunnable3(private val view: View) : Runnable {

    override fun run() {
        view.visibility = View.GONE
    }
}

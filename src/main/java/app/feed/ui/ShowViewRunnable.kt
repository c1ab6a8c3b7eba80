/*
 * Runnable that sets an overlay's state to SHOW and then makes the given view visible.
 */
package app.feed.ui

import android.view.View
import peltedor.feed.PlayState

class ShowViewRunnable(
    private val overlay: PlayButtonOverlay,
    private val view: View
) : Runnable {
    override fun run() {
        overlay.visibility = PlayState.SHOW
        view.visibility = View.VISIBLE
    }
}

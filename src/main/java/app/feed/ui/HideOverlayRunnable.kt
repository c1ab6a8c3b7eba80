/*
 * When run, sets the header view's play state to HIDE.
 */
package app.feed.ui

import peltedor.feed.PlayState

class HideOverlayRunnable(private val view: ReelsHeaderView) : Runnable {
    override fun run() {
        view.playState = PlayState.HIDE
    }

}

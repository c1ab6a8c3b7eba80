/*
 * Marks the header as shown and then makes the given image view visible, both within one run.
 */
package app.feed.ui

import android.view.View
import peltedor.feed.PlayState

class ShowViewRunnable3(
    private val view: ReelsHeaderView,
    private val imageView:View
    ):Runnable{
    override fun run() {
        view.playState = PlayState.SHOW
        imageView.visibility=View.VISIBLE
    }

}

/*
 * Runnable that sets the footer's play state to SHOW and makes the view visible.
 */
package reels

import android.view.View
import peltedor.feed.PlayState

internal class ViewShower(private val footer: ReelsFooter, private val view: View) : Runnable {
        override fun run() {
            footer.playState = PlayState.SHOW
            view.visibility = View.VISIBLE
        }
    }

/*
 * Acts only when an animation starts, using kind to decide how the layout is cast and what becomes
 * visible; the other callbacks do nothing.
 */
package peltedor.view

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout
import peltedor.ui.PlayerHolder
import peltedor.ui.PlayerRunnable

class StoryGroupAnimatorListener(private val layout: FrameLayout, val kind: Int) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    // Kind 0 shows the cover title of a story group view, any other kind reveals the player controls
    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            // A layout that is not an EnergizedGroupView throws ClassCastException here.
            0 -> (layout as EnergizedGroupView).storyGroupViewBinding.stCoverTitleHolder.visibility = View.VISIBLE
            else -> {
                val ph = layout as PlayerHolder
                with(ph) {
                    // Controls are prepared before being shown; the control button is made visible
                    // but disabled, and PlayerRunnable is queued on playerView to run later.
                    prepareControls()
                    controlsView.visibility = View.VISIBLE
                    with(controlButton) {
                        visibility = View.VISIBLE
                        isEnabled = false
                    }
                    playerView.post(PlayerRunnable(ph))
                }
            }
        }
    }

}

/*
 * Hides the cover title holder of an EnergizedGroupView once an animation ends; the other three
 * callbacks do nothing.
 */
package peltedor.view

import android.animation.Animator
import android.view.View

class CoverHideListener(private val group: EnergizedGroupView) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        // Android also calls this after a cancel.
        group.storyGroupViewBinding.stCoverTitleHolder.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }

}

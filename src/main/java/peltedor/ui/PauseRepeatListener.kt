/*
 * Adds a 400 ms hold between cycles of a repeating animator: each repeat pauses it and posts an
 * AnimatorResumeRunnable for it to the main thread.
 */
package peltedor.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper

class PauseRepeatListener(private val animator: ObjectAnimator) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
        animator.pause()
        // The main looper keeps the delayed post on the UI thread.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(AnimatorResumeRunnable(animator), 400L)
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}

package peltedor.ui

import android.animation.ObjectAnimator

/**
 * Runnable that resumes a paused ObjectAnimator.
 */
class AnimatorResumeRunnable(
    private val animator: ObjectAnimator
) : Runnable {
    /**
     * An animator that is not paused ignores this call.
     */
    override fun run() {
        animator.resume()
    }
}

/*
 * Re-enables the owner's first button once an animation ends; the other callbacks do nothing.
 * Unlike CancelResetListener, it leaves the second button and the cancelled flag untouched.
 */
package peltedor.ui

import android.animation.Animator

class EnableOnAnimationEndListener(private val owner: OptionAnimationController) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {
        // Intentionally not implemented
    }

    override fun onAnimationEnd(animation: Animator?) {
        owner.getFirstButton().isEnabled = true
    }

    override fun onAnimationCancel(animation: Animator?) {
        // Intentionally not implemented
    }

    override fun onAnimationRepeat(animation: Animator?) {
        // Intentionally not implemented
    }
}

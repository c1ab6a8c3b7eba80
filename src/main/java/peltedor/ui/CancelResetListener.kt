/*
 * Reacts to cancellation of an animation by detaching every listener from the owner's animator,
 * marking the owner cancelled and re-enabling both option buttons; the start, end and repeat
 * callbacks do nothing.
 */
package peltedor.ui

import android.animation.Animator

class CancelResetListener(private val owner: OptionAnimationController) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {
        // Intentionally not implemented
    }

    override fun onAnimationEnd(animation: Animator?) {
        // Intentionally not implemented
    }

    override fun onAnimationCancel(animation: Animator?) {
        // Removing the listeners first means no later callback from the owner's animator reaches
        // this or any other listener.
        owner.animator?.removeAllListeners()
        owner.cancelled = true

        owner.getFirstButton().isEnabled = true
        owner.getSecondButton().isEnabled = true
    }

    override fun onAnimationRepeat(animation: Animator?) {
        // Intentionally not implemented
    }
}

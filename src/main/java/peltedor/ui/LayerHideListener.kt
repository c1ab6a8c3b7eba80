/*
 * When a hide animation ends, this listener marks the OptionAnimationController hidden, enables
 * both of its buttons again, removes the panel from layout and calls onHideFinished.
 */
package peltedor.ui

import android.animation.Animator
import android.view.View

class LayerHideListener(
    private val host: OptionAnimationController,
    private val offsetY: Float,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        host.isHidden = true
        host.primaryButton.isEnabled = true
        host.secondaryButton.isEnabled = true
        host.panel.visibility = View.GONE
        // Adds offsetY to the current translation, so a translation of 0 with an offset of 120
        // becomes 120.
        host.panel.translationY = host.panel.translationY + offsetY
        host.onHideFinished()
    }
}

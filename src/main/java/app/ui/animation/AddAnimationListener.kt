/*
 * Resets a view once its item animation ends and reports that end to the list item animator. Alpha
 * and translation return to their rest values, then the holder is dispatched as finished and
 * removed from changeAnimations, and only after that is dispatchFinishedWhenDone asked to check
 * for overall completion.
 */
package app.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

class AddAnimationListener (  private val itemAnimator: ListItemAnimator,   private val holderInfo: ListItemAnimator.PendingAnimationInfo, private val viewAnimator: ViewPropertyAnimator, private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        // Clears this listener so that later animations on the same view do not call it again.
        viewAnimator.setListener(null)
        view.alpha = 1.0f
        view.translationX = 0.0f
        view.translationY = 0.0f
        // A failing dispatch is reported instead of breaking the animation.
        try {
            itemAnimator.dispatchAnimationFinished(holderInfo.holder)
        } catch (e: Exception) {
            e.printStackTrace()
            itemAnimator.errorReporter.report(e)
        }
        itemAnimator.changeAnimations.remove(holderInfo.holder)
        itemAnimator.dispatchFinishedWhenDone()
    }
}

/*
 * Ends a fade for one holder and reports it to the list item animator. When the animation
 * finishes, the listener detaches itself and the view becomes fully opaque again. The holder is
 * then dispatched as finished and taken out of removeAnimations before dispatchFinishedWhenDone
 * runs.
 */
package app.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

class ChangeAnimationListener(
    private val view: View,
    private val viewAnimator: ViewPropertyAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val itemAnimator: ListItemAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        viewAnimator.setListener(null)
        // Only alpha is reset here, so any translation stays as the animation left it.
        view.alpha = 1.0f
        // A failing dispatch is reported instead of breaking the animation.
        try {
            itemAnimator.dispatchAnimationFinished(holder)
        } catch (e: Exception) {
            e.printStackTrace()
            itemAnimator.errorReporter.report(e)
        }
        itemAnimator.removeAnimations.remove(holder)
        itemAnimator.dispatchFinishedWhenDone()
    }
}

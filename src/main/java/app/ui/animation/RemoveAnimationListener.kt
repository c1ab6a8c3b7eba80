/*
 * Handles a translating animation for one holder. On cancel, it zeroes only the axes whose offset
 * (fadeX or fadeY) is non-zero. On end, it detaches itself, dispatches a move finish, removes the
 * holder from moveAnimations and lets the animator check whether everything has finished.
 */
package app.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

class RemoveAnimationListener (
    private val itemAnimator: ListItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val fadeX: Int,
    private val view: View,
    private val fadeY: Int,
    private val viewAnimator: ViewPropertyAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
        // A fadeX of zero means there is no horizontal offset to undo, so translationX is left
        // alone.
        if (fadeX != 0) {
            view.translationX = 0.0f
        }
        if (fadeY != 0) {
            view.translationY = 0.0f
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        viewAnimator.setListener(null)
        itemAnimator.dispatchMoveFinished(holder)
        itemAnimator.moveAnimations.remove(holder)
        itemAnimator.dispatchFinishedWhenDone()
    }
}

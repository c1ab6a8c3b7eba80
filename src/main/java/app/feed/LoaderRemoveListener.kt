/*
 * Detaches the loader once its fade-out ends; the nullable cast skips removal when the loader has
 * no ViewGroup parent.
 */
package app.feed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup

internal class LoaderRemoveListener(private val dialog: VerticalFeedDialog) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        (dialog.loader.parent as? ViewGroup)?.removeView(dialog.loader)
    }
}

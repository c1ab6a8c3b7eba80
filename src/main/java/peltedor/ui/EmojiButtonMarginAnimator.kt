/*
 * Applies each animated value as the emoji button's left margin and requests a layout, so the
 * button moves while the animator runs.
 */
package peltedor.ui

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout

internal class EmojiButtonMarginAnimator(
    private val emojiButton: View,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(anim: ValueAnimator) {
        // The animator must produce Int values, or this cast throws.
        val value = anim.animatedValue as Int
        val params = emojiButton.layoutParams as? LinearLayout.LayoutParams
        params?.leftMargin = value
        emojiButton.requestLayout()
    }
}

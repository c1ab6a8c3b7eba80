/*
 * Drives an emoji button's right margin from a running integer ValueAnimator: each frame writes
 * the animated Int into the button's layout params and requests a relayout.
 */
package peltedor.ui

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class EmojiMarginAnimator(private val emojiButton: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val tmp = emojiButton
        val animatedValue = valueAnimator.animatedValue
        if (animatedValue != null) {
            val margin = animatedValue as Int
            with(tmp) {
                val savedLayoutParams = layoutParams as? LinearLayout.LayoutParams

                // The margin changes only when the parent uses LinearLayout params; under any
                // other parent the relayout still runs but nothing moves.
                savedLayoutParams?.rightMargin = margin

                requestLayout()
            }
        } else {
            throw NullPointerException("null cannot be cast to non-null type kotlin.Int")
        }
    }
}

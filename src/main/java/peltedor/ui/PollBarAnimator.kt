/*
 * On each frame of an Int animation, rebuilds the poll bar's layout params. The width is the
 * animated value, the height is fixed, and the bar is pinned to the option image container's
 * top-start corner, inset by topMargin on both axes.
 */
package peltedor.ui

import android.animation.ValueAnimator
import android.widget.RelativeLayout

class PollBarAnimator(private val imageQuizOptionView: QuizOptionView,
                      private val imageHeight: Int,
                      private val topMargin: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val pollResultAnimatedBar = imageQuizOptionView.pollResultAnimatedBar
        // This cast needs an Int animator such as ValueAnimator.ofInt.
        val animatedValue = animation.animatedValue as Int
        // The bar height is 20.6% of the image height
        pollResultAnimatedBar.layoutParams = RelativeLayout.LayoutParams(animatedValue, (imageHeight * 0.206f).toInt()).apply {
            addRule(RelativeLayout.ALIGN_TOP, imageQuizOptionView.optionImageContainer.id)
            addRule(RelativeLayout.ALIGN_START, imageQuizOptionView.optionImageContainer.id)
            topMargin = this@PollBarAnimator.topMargin
            marginStart = this@PollBarAnimator.topMargin
        }
    }

}

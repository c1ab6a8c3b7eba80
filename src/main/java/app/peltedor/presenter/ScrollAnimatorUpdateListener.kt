/*
 * Turns an animated Int value into horizontal scroll steps on the a_2 view. The last value applied
 * is kept in a shared IntRef.
 */
package app.peltedor.presenter

import android.animation.ValueAnimator
import com.fentavio.peltedor.storylypresenter.a_2
import kotlin.jvm.internal.Ref

internal class ScrollAnimatorUpdateListener(
    private val previousValue: Ref.IntRef,
    private val recyclerView: a_2,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * @param animation The animation which reached its next frame.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val currentValue = (animation.animatedValue as Int)
        // Example: previous 40 and current 55 give scrollBy(15, 0), and 55 is stored.
        val delta = currentValue - previousValue.element
        // A zero delta skips scrolling and leaves previousValue unchanged.
        if (delta != 0) {
            recyclerView.scrollBy(delta, 0)
            previousValue.element = currentValue
        }
    }
}

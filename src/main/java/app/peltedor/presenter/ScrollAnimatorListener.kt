/*
 * Turns a ValueAnimator's absolute integer values into horizontal RecyclerView scrolls, applying
 * only the change since the last value stored in the shared IntRef.
 */
package app.peltedor.presenter

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class ScrollAnimatorListener(private val previousValue: Ref.IntRef, private val recyclerView: RecyclerView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val didBoundaryChange =
            (animation.animatedValue as Int) - previousValue.element != 0
        // For example, stored 40 and animated 55 scrolls by 15 and stores 55; an unchanged value
        // scrolls nothing.
        if (didBoundaryChange) {
            recyclerView.scrollBy(
                (animation.animatedValue as Int) - previousValue.element, 0
            )
            previousValue.element = animation.animatedValue as Int
        }
    }
}

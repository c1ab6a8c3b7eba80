/*
 * Starts the entrance animation of each of the parent's animatable text views, and does nothing
 * when that list is null. Under the "counter" scheme, each AnimatedTextView's inner text view
 * rolls vertically while it fades in. Under any other scheme, or none, the parent animates each
 * view after a delay that grows by `delay` for each index.
 */
package peltedor.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import peltedor.data.Direction
import ui.tracking.AnimatedTextView

class TextAnimationRunnable(
    private val parent: TextLayerView,
    private val delay: Long,
) : Runnable {
    override fun run() {
        parent.animatableTextViews?.forEachIndexed { index, textView ->
            when (parent.peltedorLayerItem.animationScheme?.name) {
                "counter" -> {
                    // Under the counter scheme, views that are not AnimatedTextView are skipped.
                    val tv = (textView as? AnimatedTextView) ?: return@forEachIndexed
                    // let runs even for a null direction, which then takes the non-ascending path
                    // below.
                    parent.peltedorLayerItem.animationScheme?.direction.let { direction ->
                        val duration = if (tv.isLongAnimation) 1500L else 600L
                        // measure(0, 0) passes unspecified specs, so lineCount is known before the
                        // height below is fixed.
                        tv.textView.measure(0, 0)
                        val lineHeight = tv.textView.lineHeight
                        val textHeight = lineHeight * tv.textView.lineCount
                        // tv.textView must not have a parent yet, or addView throws.
                        tv.addView(tv.textView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, textHeight))

                        // Example: lineHeight 40 and 5 lines give textHeight 200, so ascending
                        // runs from 40 to -160 and any other direction from -200 to 0.
                        val startValue =
                            if (direction == Direction.Ascending) tv.textView.lineHeight.toFloat() else -textHeight.toFloat()

                        val endValue =
                            if (direction == Direction.Ascending) tv.textView.lineHeight.toFloat() - textHeight else 0f

                        val animatorSet = AnimatorSet()
                        animatorSet.playTogether(
                            mutableListOf<Animator>().apply {
                                add(
                                    AnimatedTextView.createAnimator(
                                        tv.textView,
                                        "translationY",
                                        listOf(startValue, endValue),
                                        duration,
                                        DecelerateInterpolator(),
                                    ),
                                )
                                // Alpha reaches the view's current alpha in half the time: 300 ms,
                                // or 750 ms for a long animation.
                                add(
                                    AnimatedTextView.createAnimator(
                                        tv.textView,
                                        "alpha",
                                        listOf(0f, tv.textView.alpha),
                                        duration / 2,
                                        DecelerateInterpolator(),
                                    ),
                                )
                            },
                        )
                        animatorSet.start()
                    }
                }
                else -> {
                    // Example: index 3 with a delay of 100 starts after 300 ms.
                    parent.animateTextView(textView, index * delay)
                }
            }
        }
    }
}

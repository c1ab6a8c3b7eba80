/*
 * When a scale animation on target ends, this listener starts a 200 ms decelerating follow-up. The
 * follow-up grows target back to full size on both axes. At the same time, a fraction running from
 * 0 to 1 drives ColorUpdateListener from the layer's secondary color toward its primary color.
 */
package peltedor.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.DecelerateInterpolator

class ScaleInListener(
    private val host: LayerHost,
    private val target: View,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        val layer = host.peltedorLayer
        val primary = layer.primaryColors().a
        val secondary = layer.secondaryColors().a

        val bg = target.background
        // A background of any other type gives null, and that null is passed to
        // ColorUpdateListener as is.
        val drawable = bg as? GradientDrawable
        AnimatorSet().apply {
            interpolator = DecelerateInterpolator()
            duration = 200
            // The scale animators start from the view's current scale, so a view at 0.8 grows to 1
            // over the same 200 ms as the color change.
            playTogether(
                ValueAnimator.ofFloat(0f, 1f)?.apply {
                    val argbEvaluator = ArgbEvaluator()
                    addUpdateListener(
                        ColorUpdateListener(argbEvaluator, secondary, primary, drawable),
                    )
                },
                ObjectAnimator.ofFloat(target, "scaleY", target.scaleY, 1f),
                ObjectAnimator.ofFloat(target, "scaleX", target.scaleX, 1f),
            )
        }.start()
    }
}

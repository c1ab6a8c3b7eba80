/*
 * Adapts the platform Animatable2 callback to two nullable lambdas. A null action makes its event
 * a no-op, and neither override uses the drawable argument.
 */
package app.drawable

import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable

/**
 * Forwards animation start and end events to optional actions.
 */
internal class AnimationCallbackAdapter(
    private val onStartAction: (() -> Unit)?,
    private val onEndAction: (() -> Unit)?,
) : Animatable2.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable) {
        onEndAction?.invoke()
    }

    override fun onAnimationStart(drawable: Drawable) {
        onStartAction?.invoke()
    }
}

package app.drawable

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback as c_2

/**
 * Forwards animation start and end events to optional actions.
 */
internal class DrawableCallbackAdapter(
    private val onStartAction: (() -> Unit)?,
    private val onEndAction: (() -> Unit)?,
) : c_2() {
    /**
     * onAnimationEnd forwards to the end action and onAnimationStart to the start action.
     */
    override fun onAnimationEnd(drawable: Drawable) {
        onEndAction?.invoke()
    }

    override fun onAnimationStart(drawable: Drawable) {
        onStartAction?.invoke()
    }
}

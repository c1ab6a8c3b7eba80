package app.drawable

import android.graphics.drawable.Drawable
import xb.c_2

/**
 * Forwards animation start and end events to optional actions.
 */
internal class DrawableCallbackAdapter(
    private val onStartAction: (() -> Unit)?,
    private val onEndAction: (() -> Unit)?,
) : c_2() {
    /**
     * a forwards to the end action and b to the start action.
     */
    override fun a(drawable: Drawable) {
        onEndAction?.invoke()
    }

    override fun b(drawable: Drawable) {
        onStartAction?.invoke()
    }
}

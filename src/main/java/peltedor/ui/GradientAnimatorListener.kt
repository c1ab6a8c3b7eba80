/*
 * When the animation starts, recolors the given gradient drawable. Its fill becomes fillColor, and
 * its stroke gets the host's width rounded up and the layer's stroke color, or a theme preset when
 * that color is null. A null drawable is left alone, and the other callbacks do nothing.
 */
package peltedor.ui

import android.animation.Animator
import android.graphics.drawable.GradientDrawable
import kotlin.math.ceil
import textstyle.PresetColor

class GradientAnimatorListener(private val strokeDrawable: GradientDrawable?,
                               private val fillColor: Int,
                               private val owner: LayerHost) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
        strokeDrawable?.apply {
            setColor(fillColor)
            // E.g. 1.2 px rounds up to 2, so a fractional width never shrinks.
            val strokeWidth = ceil(owner.strokeWidthPx).toInt()
            val strokeColor =
                owner.peltedorLayer.strokeColor
                    ?: if (owner.peltedorLayer.theme() == "Dark") {
                        PresetColor.COLOR_424242.toColorValue()
                    } else {
                        PresetColor.COLOR_E0E0E0.toColorValue()
                    }
            setStroke(strokeWidth, strokeColor.argb)
        }
    }

}

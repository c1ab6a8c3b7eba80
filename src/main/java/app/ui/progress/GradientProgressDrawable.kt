/*
 * Paints a horizontal progress bar. First a rounded track is drawn with trackPaint, then a rounded
 * fill covering the progress fraction of the width, shaded left to right from startColor to
 * endColor. The gradient is rebuilt only in onBoundsChange, so colours changed later take effect
 * after the next bounds change or an explicit updateGradient call. The bar is barHeight thick and
 * vertically centred, and its intrinsic height is the height field.
 */
package app.ui.progress

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

class GradientProgressDrawable : Drawable(), Drawable.Callback {

    var startColor = 0
    var endColor = 0
    var cornerRadius = 0f
    var height = 0f
    var barHeight = 0f

    val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val progressRect = RectF()
    /**
     * This is the filled fraction of the width, and it starts at 90 percent. Values outside 0 to 1
     * are not clamped.
     */
    var progress = 0.9f

    fun updateGradient(bounds: Rect) {
        // The gradient runs from x 0 to the bounds width in local coordinates, which matches the
        // translate in draw. Because the fill stops at width times progress, a progress of 0.5
        // shows only the colours from startColor up to the midpoint.
        val gradient = LinearGradient(
            0f, bounds.exactCenterY(), bounds.width()
                .toFloat(), bounds.exactCenterY(), startColor, endColor, Shader.TileMode.CLAMP
        )
        progressPaint.setShader(gradient)
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        // Translating here lets both rects be built from 0 relative to the bounds origin.
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())

        val y = bounds.height() / 2f
        // Half the thickness either side of centre. For example, a bounds height of 20 with a
        // barHeight of 8 spans y 6 to 14.
        val middleHeight = barHeight / 2
        // Track
        progressRect.set(0f, y - middleHeight, bounds.width().toFloat(), y + middleHeight)
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, trackPaint)

        // Progress
        progressRect.set(
            0f,
            (bounds.height() / 2f) - middleHeight,
            bounds.width() * progress,
            (bounds.height() / 2f) + middleHeight
        )
        // The fill is drawn after the track, so it overlays the track.
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint)

        // Restoring undoes the translate so the caller's canvas state is unchanged.
        canvas.restore()
    }

    override fun onBoundsChange(bounds: Rect) {
        updateGradient(bounds)
    }

    override fun setAlpha(alpha: Int) {
        progressPaint.alpha = alpha
        trackPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        progressPaint.setColorFilter(colorFilter)
        trackPaint.setColorFilter(colorFilter)
    }

    @Deprecated("*deprecated in Java*")
    override fun getOpacity(): Int {
        // Reports TRANSLUCENT whatever the colours or alpha are.
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicHeight(): Int {
        return height.toInt()
    }

    /**
     * Any invalidation from a drawable using this as its callback redraws this drawable, while
     * schedule requests are ignored.
     */
    override fun invalidateDrawable(who: Drawable) {
        invalidateSelf()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {}

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {}
}

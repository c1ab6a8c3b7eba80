/*
 * Draws a speech bubble: a rounded rectangle whose bottom edge sits tailSize above the bounds'
 * bottom, with a tail at the bottom-right corner reaching down to the bottom. Each draw rebuilds
 * one reused Path clockwise from the top-left corner. It paints that path with the stroke paint
 * and then with the fill paint, with every edge inset by half the stroke width.
 */
package peltedor.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class BubbleDrawable(private val cornerRadius: Float,
                     private val tailSize: Int,
                     private val strokeWidth: Int,
                     private val strokeColor: Int,
                     private val fillColor: Int) : Drawable() {

    private val strokePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = strokeColor
            strokeWidth = this@BubbleDrawable.strokeWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
            isDither = true
        }
    }

    private val fillPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = fillColor
            isDither = true
        }
    }

    /**
     * Reused across draws and reset at the start of each, so no Path is allocated per frame.
     */
    private val path = Path()

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val w = bounds.width()
        val h = bounds.height()
        // Half of a stroke lies outside its path, so every edge is shifted inward by this to keep
        // the outline within bounds; strokeWidth 2 gives 1.
        val halfStrokeWidthF = strokeWidth / 2f

        canvas.save()
        path.reset()

        var nextX = 0f

        nextX += halfStrokeWidthF
        nextX += cornerRadius

        var nextY = 0f

        nextY += halfStrokeWidthF

        // top-left corner start
        path.moveTo(nextX, nextY)
        nextX = w.toFloat() - cornerRadius * 1

        nextX -= halfStrokeWidthF

        // top-left to top-right
        path.lineTo(nextX, nextY)

        // right-top corner
        var neXyF = 2f * cornerRadius

        val topRightArc = RectF(
            w.toFloat() - neXyF - halfStrokeWidthF,
            nextY,
            w.toFloat() - halfStrokeWidthF,
            neXyF + 0f
        )

        // Top-right corner sweeps 90° from 270° (top) to 0° (right); for w 100, cornerRadius 10
        // and stroke 2 the box is (79, 1)-(99, 20).
        path.arcTo(topRightArc, 270f, 90f)

        nextY = (h - tailSize).toFloat()

        // right-top corner to right-bottom
        path.lineTo(w - halfStrokeWidthF, nextY)

        // Tail: with tailSize 22 and stroke 2, the right edge runs down to y = h - 1 - 22/11 = h -
        // 3 (integer division), then a 45° arc in a box tailSize/2 wide rounds the tip.
        nextY = h.toFloat()
        nextY -= halfStrokeWidthF

        // right-bottom to right-tail
        path.lineTo(w - halfStrokeWidthF, nextY - tailSize / 11)


        neXyF = tailSize.toFloat()
        var nextXF = tailSize / 11f

        path.arcTo(
            RectF(
                w.toFloat() - neXyF / 2f - halfStrokeWidthF,
                h.toFloat() - nextXF,
                w.toFloat() - halfStrokeWidthF,
                nextY
            ), 0f, 45f
        )
        // Diagonal back from the tip to the body's bottom edge at (w - tailSize - half, h -
        // tailSize), e.g. (77, 38) for w 100, h 60.
        nextXF = tailSize.toFloat()

        // right-tail to bottom-right-corner
        path.lineTo(w - nextXF - halfStrokeWidthF, (h - tailSize).toFloat())

        nextX = 2 * cornerRadius + 0f

        nextX += halfStrokeWidthF

        // bottom-right-corner to bottom-left-corner
        path.lineTo(nextX, (h - tailSize).toFloat())

        nextX = 2 * cornerRadius + 0f
        nextX += halfStrokeWidthF

        neXyF = 2 * cornerRadius
        nextXF = tailSize.toFloat()
        // bottom-left corner start
        path.arcTo(
            RectF(
                halfStrokeWidthF,
                h - neXyF - nextXF,
                nextX,
                (h - tailSize).toFloat()
            ), 90f, 90f
        )

        // left edge
        nextY = 0f
        nextY += cornerRadius
        nextY += halfStrokeWidthF
        path.lineTo(halfStrokeWidthF, nextY)

        nextX = 2 * cornerRadius + 0f
        nextX += halfStrokeWidthF

        // The last arc sweeps 180° to 270° and ends where moveTo started, so the outline closes on
        // itself without close().
        nextY = 0f
        nextY += halfStrokeWidthF

        // top-left corner end
        path.arcTo(RectF(halfStrokeWidthF, nextY, nextX, nextX), 180f, 90f)

        // draw stroke and fill
        canvas.drawPath(path, strokePaint)
        // Fill goes on after the stroke, so it covers the stroke's inner half and only the outer
        // half keeps strokeColor.
        canvas.drawPath(path, fillPaint)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    /**
     * Translucent because the corners and the area beside the tail stay unpainted.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}

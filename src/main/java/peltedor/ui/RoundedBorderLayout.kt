/*
 * Draws an outline with rounded corners and a semicircular notch cut into the middle of the left
 * and right edges, behind the layout's children. On every pass onDraw rebuilds one shared Path
 * from the measured size and the public radius and width fields. It then paints that path with a
 * stroke, followed by a fill.
 */
package peltedor.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.widget.RelativeLayout

class RoundedBorderLayout(context: Context) : RelativeLayout(context) {

    /**
     * Set these before the first draw: the lazy paints read the colours and the stroke width only
     * once, while onDraw rereads strokeWidth, cornerRadius and curveRadius on every pass.
     */
    var strokeWidth: Float = 0F
    var cornerRadius: Float = 0F
    var curveRadius: Float = 0F
    var fillColor: Int = Color.BLACK
    var strokeColor: Int = Color.BLACK

    private val path = Path()
    private val fillPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.style = Paint.Style.FILL
            this.color = fillColor
        }
    }
    private val strokePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.style = Paint.Style.STROKE
            this.color = strokeColor
            this.strokeWidth = this@RoundedBorderLayout.strokeWidth
            this.strokeCap = Paint.Cap.ROUND
            isDither = true
            isAntiAlias = true
        }
    }

    init {
        // ViewGroups skip onDraw by default; without this call the shape is never painted.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()
        val padding = 0F
        // Half the stroke width insets the path so that the outer edge of the stroke stays inside
        // the view bounds.
        val margin = strokeWidth / 2F

        path.reset()
        // Example: a 200 × 100 view with strokeWidth 4, cornerRadius 10 and curveRadius 8 gives
        // margin 2, and the path starts at (12, 2) and runs clockwise.
        path.moveTo(padding + margin + cornerRadius, padding + margin)
        path.lineTo(width - margin - cornerRadius, padding + margin)

        path.arcTo(
            RectF(
                width - margin - (2F * cornerRadius),
                padding + margin,
                width - margin,
                padding + margin + (2F * cornerRadius),
            ),
            270F, 90F,
        )
        path.lineTo(width - margin, height / 2F - curveRadius)
        // A sweep of -180° from the top point passes through the leftmost point, so the notch
        // bites into the shape; in the example it runs from (198, 42) via (190, 50) to (198, 58).
        path.arcTo(
            RectF(
                width - margin - curveRadius,
                height / 2F - curveRadius,
                width - margin + curveRadius,
                height / 2F + curveRadius,
            ),
            270F, -180F,
        )
        path.lineTo(width - margin, height - margin - cornerRadius)
        path.arcTo(
            RectF(
                width - margin - (2F * cornerRadius),
                height - margin - (2F * cornerRadius),
                width - margin,
                height - margin,
            ),
            0F, 90F,
        )
        path.lineTo(padding + margin + cornerRadius, height - margin)

        path.arcTo(
            RectF(
                padding + margin,
                height - margin - (2F * cornerRadius),
                padding + margin + (2F * cornerRadius),
                height - margin,
            ),
            90F, 90F,
        )

        path.lineTo(padding + margin, height / 2F + curveRadius)

        // The left notch mirrors the right one; in the example it runs from (2, 58) via (10, 50)
        // to (2, 42).
        path.arcTo(
            RectF(
                padding + margin - curveRadius,
                height / 2F - curveRadius,
                padding + margin + curveRadius,
                height / 2F + curveRadius,
            ),
            90F, -180F,
        )
        path.lineTo(padding + margin, padding + margin + cornerRadius)

        path.arcTo(
            RectF(
                padding + margin,
                padding + margin,
                padding + margin + (2F * cornerRadius),
                padding + margin + (2F * cornerRadius),
            ),
            180F, 90F,
        )

        // With an opaque fill, drawing the fill second covers the inner half of the stroke,
        // leaving a visible border strokeWidth / 2 wide.
        canvas?.drawPath(path, strokePaint)
        canvas?.drawPath(path, fillPaint)
    }
}

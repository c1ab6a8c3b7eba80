/*
 * Leading-margin span that draws a bullet shape at the start of a paragraph with its own fill or
 * stroke style and optional alpha. Margin sizes are fixed in the constructor. drawLeadingMargin
 * temporarily reconfigures the shared paint, hands drawing to BulletDraw, then puts back the style
 * and alpha it changed.
 */
package app.text3

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.compose.ui.graphics.Shape
import h4.DrawStyle
import h4.Fill
import h4.Stroke
import kotlin.math.roundToInt
import v5.BulletColour

internal class StyledBulletSpan(
    val format: Shape, gapWidth: Float, bulletSize: Float,
    markOffset: Float, val alpha: Float, paintStyle: DrawStyle,
    colour: BulletColour, totalWidth: Float
) : LeadingMarginSpan {
    val paintStyle: DrawStyle
    val bulletSize: Float
    val colour: BulletColour
    val gapWidth: Float
    val marginStart: Int
    val marginWidth: Int

    init {
        this.paintStyle = paintStyle
        this.bulletSize = bulletSize
        this.colour = colour
        this.gapWidth = gapWidth
        // Example: gapWidth 4.4 and markOffset 2 round to a marginStart of 6, and totalWidth 10
        // gives a marginWidth of 10 - 6 = 4. When drawing, an x of 10 becomes 10 - 6 = 4, clamped
        // at 0, and top 0 with bottom 21 gives a vertical centre of 10.5.
        this.marginStart = (gapWidth + markOffset).roundToInt()
        this.marginWidth = totalWidth.roundToInt() - this.marginStart
    }

    override fun drawLeadingMargin(
        c: Canvas?, p: Paint?, x: Int, dir: Int, top: Int, baseline: Int,
        bottom: Int, text: CharSequence?, start: Int, end: Int, first: Boolean,
        layout: Layout?
    ) {
        // Draws only on the line where this span begins, so a multi-line paragraph gets one
        // bullet. The text must be a Spanned for the cast to succeed.
        if (c != null && (text as Spanned).getSpanStart(this) == start
        ) {
            if (p != null) {
                // Saved so the caller's paint style is restored after drawing.
                val style: Paint.Style = p.getStyle()
                val paintStyle = this.paintStyle
                if (paintStyle == Fill) {
                    p.setStyle(Paint.Style.FILL)
                } else {
                    if (paintStyle !is Stroke) {
                        throw NoWhenBranchMatchedException()
                    }
                    p.setStyle(Paint.Style.STROKE)
                    p.setStrokeWidth(paintStyle.width)
                    p.setStrokeMiter(paintStyle.miter)
                    // Cap codes: 0 butt, 1 round, 2 square, anything else butt.
                    val cap = paintStyle.cap
                    if (cap == 0) {
                        p.setStrokeCap(Paint.Cap.BUTT)
                    } else {
                        if (cap != 1) {
                            if (cap == 2) {
                                p.setStrokeCap(Paint.Cap.SQUARE)
                            } else {
                                p.setStrokeCap(Paint.Cap.BUTT)
                            }
                        } else {
                            p.setStrokeCap(Paint.Cap.ROUND)
                        }
                    }
                    val join = paintStyle.join
                    // Join codes: 0 miter, 1 round, 2 bevel, anything else miter.
                    if (join == 0) {
                        p.setStrokeJoin(Paint.Join.MITER)
                    } else {
                        if (join != 1) {
                            if (join == 2) {
                                p.setStrokeJoin(Paint.Join.BEVEL)
                            } else {
                                p.setStrokeJoin(Paint.Join.MITER)
                            }
                        } else {
                            p.setStrokeJoin(Paint.Join.ROUND)
                        }
                    }
                    p.setPathEffect(null)
                }
                // gap width and bullet size are packed into one long (high and low 32 bits)
                val bulletDraw =
                    BulletDraw(
                        this, (this.gapWidth.toRawBits().toLong() shl 32) or
                                (this.bulletSize.toRawBits().toLong() and 0xffffffffL), dir, c, p,
                        (x -
                                marginStart).coerceAtLeast(0), (top + bottom) / 2.0f
                    )
                // Stays null when the paint alpha was left untouched, so nothing needs restoring.
                var oldAlpha: Int? = null
                val alpha = this.alpha
                // A NaN alpha keeps the paint's own alpha. Otherwise alpha is multiplied by 255
                // and rounded with rint, which rounds halves to even: 0.5 gives 127.5, then 128.
                if (!java.lang.Float.isNaN(alpha)) {
                    oldAlpha = p.getAlpha()
                    p.setAlpha(Math.rint((alpha * 255.0f).toDouble()).toFloat().toInt())
                }
                bulletDraw.invoke()
                if (oldAlpha != null) {
                    p.setAlpha(oldAlpha)
                }
                // Restores the style even when the bullet was drawn in stroke mode.
                p.setStyle(style)
            }
        }
    }

    /**
     * Only a negative marginWidth reserves space: a marginWidth of -3 yields a margin of 3, while
     * zero or any positive width yields 0.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        if (this.marginWidth >= 0) {
            return 0
        }
        return Math.abs(this.marginWidth)
    }
}

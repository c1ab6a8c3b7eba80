/*
 * Text span that copies a DrawStyle onto the paint. Fill selects fill mode, while Stroke selects
 * stroke mode and carries over width, miter, join and cap. A null paint is left alone, and any
 * other DrawStyle type throws NoWhenBranchMatchedException.
 */
package app.text3

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import h4.DrawStyle
import h4.Fill
import h4.Stroke

class PaintStyleSpan(val paintStyle: DrawStyle) : CharacterStyle(),
    UpdateAppearance {
    override fun updateDrawState(ds: TextPaint?) {
        if (ds != null) {
            val drawStyle = paintStyle
            if (drawStyle == Fill) {
                ds.setStyle(Paint.Style.FILL)
            } else {
                if (drawStyle !is Stroke) {
                    throw NoWhenBranchMatchedException()
                }
                ds.setStyle(Paint.Style.STROKE)
                ds.setStrokeWidth(drawStyle.width)
                ds.setStrokeMiter(drawStyle.miter)
                val join = drawStyle.join
                // Join codes: 0 miter, 1 round, 2 bevel, and any other value falls back to miter.
                if (join == 0) {
                    ds.setStrokeJoin(Paint.Join.MITER)
                } else {
                    if (join != 1) {
                        if (join == 2) {
                            ds.setStrokeJoin(Paint.Join.BEVEL)
                        } else {
                            ds.setStrokeJoin(Paint.Join.MITER)
                        }
                    } else {
                        ds.setStrokeJoin(Paint.Join.ROUND)
                    }
                }
                val cap = drawStyle.cap
                // Cap codes: 0 butt, 1 round, 2 square, and any other value falls back to butt.
                if (cap == 0) {
                    ds.setStrokeCap(Paint.Cap.BUTT)
                } else {
                    if (cap != 1) {
                        if (cap == 2) {
                            ds.setStrokeCap(Paint.Cap.SQUARE)
                        } else {
                            ds.setStrokeCap(Paint.Cap.BUTT)
                        }
                    } else {
                        ds.setStrokeCap(Paint.Cap.ROUND)
                    }
                }
                // Stroke mode clears the path effect, so any effect already on the paint is
                // dropped.
                ds.setPathEffect(null)
            }
        }
    }
}

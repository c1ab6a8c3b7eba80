/*
 * Strokes a circle outline in the given color, centred, with a radius of half the smaller side of
 * the draw area.
 */
package app.cms.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * DrawScope lambda to stroke a circle outline with given [color].
 */
class CanvasRingDrawer(
    private val color: Color
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        drawScope.run {
            // The width is converted with the current density, so it stays 2 dp.
            val stroke = Stroke(width = 2.dp.toPx())
            drawCircle(
                color = color,
                style = stroke
            )
        }
    }
}

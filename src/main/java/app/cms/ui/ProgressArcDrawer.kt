/*
 * Fills a pie sector that starts at twelve o'clock and runs clockwise, with a sweep proportional
 * to the progress fraction.
 */
package app.cms.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ProgressArcDrawer(
    private val progress: ProgressArc,
    private val color: Color
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        drawScope.run {
            // A rawValue of 0.25 gives a 90-degree quarter disc, and 1.0 gives a full disc.
            val sweep = 360f * progress.rawValue
            drawArc(
                color = color,
                startAngle = -90f,      // start at top
                sweepAngle = sweep,
                useCenter = true        // filled sector
            )
        }
    }
}

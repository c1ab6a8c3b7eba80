/*
 * Draws a chip's content, then an optional extra drawing, and, only in the two disabled states, a
 * 1dp line in the given colour over both. The line's shape is picked on each draw from
 * SideDrawerDefaults.orientation: straight across the middle for Horizontal, corner to corner for
 * Vertical.
 */
package app.chip

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal class ChipBackgroundDrawer(
    private val content: ((DrawScope) -> Unit)?,
    private val chipState: ButtonState,
    private val color: Color
) : (ContentDrawScope) -> Unit {

    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawContent()
        // The extra drawing runs after drawContent, so it lands over the chip's content and under
        // the disabled line; a null content skips it.
        content?.invoke(drawScope)
        drawScope.drawContext.canvas

        if (chipState == ButtonState.Disabled || chipState == ButtonState.SelectedDisabled) {
            when (SideDrawerDefaults.orientation) {
                ChipOrientation.Horizontal -> {
                    // Horizontal line through the centre, inset by 12dp on both sides.
                    val centerY = drawScope.size.height / 2f
                    val strokePx = drawScope.run { 12.dp.toPx() }
                    // For a 100px-wide chip at density 2 the inset is 24px, so the line runs from
                    // x=24 to x=76; on a chip narrower than 24dp the end lies left of the start.
                    val endX = drawScope.size.width - strokePx
                    drawScope.drawLine(
                        color = color,
                        start = Offset(strokePx, centerY),
                        end = Offset(endX, centerY),
                        strokeWidth = drawScope.run { 1.dp.toPx() }
                    )
                }
                ChipOrientation.Vertical -> {
                    // Diagonal line from the bottom-left to the top-right, inset by 8dp.
                    val strokePx = drawScope.run { 8.dp.toPx() }
                    val h = drawScope.size.height
                    drawScope.drawLine(
                        color = color,
                        start = Offset(strokePx, h),
                        end = Offset(drawScope.size.width - drawScope.run { 8.dp.toPx() }, 0f),
                        strokeWidth = drawScope.run { 1.dp.toPx() }
                    )
                }
            }
        }
    }
}

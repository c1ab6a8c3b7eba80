/*
 * Draws a chip's content and then, only in the two disabled states, a 1dp strike line over it.
 * With Horizontal orientation the line is centred and as long as the given strokeWidth, which
 * ChipButton passes as its animated width. With Vertical orientation it runs corner to corner and
 * strokeWidth is not used.
 */
package app.chip

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class ChipStrikeDrawer(
    private val chipState: ButtonState,
    private val strokeWidth: Dp,
    private val color: Color
) : (ContentDrawScope) -> Unit {

    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawContent()
        drawScope.drawContext.canvas

        if (chipState == ButtonState.Disabled || chipState == ButtonState.SelectedDisabled) {
            when (SideDrawerDefaults.orientation) {
                ChipOrientation.Horizontal -> {
                    // Horizontal line of the chip's size, centred in the chip.
                    val centerY = drawScope.size.height / 2f
                    val lineW = drawScope.run { strokeWidth.toPx() }
                    // Centring example: a 100px-wide chip with a 60px line gives startX 20 and end
                    // 80; if the line is longer than the chip, startX goes negative and the line
                    // overhangs both sides equally.
                    val startX = (drawScope.size.width - lineW) / 2f
                    drawScope.drawLine(
                        color = color,
                        start = Offset(startX, centerY),
                        end = Offset(lineW + startX, centerY),
                        strokeWidth = drawScope.run { 1.dp.toPx() }
                    )
                }
                ChipOrientation.Vertical -> {
                    // Diagonal line from the bottom-left to the top-right, inset by 8dp.
                    val inset = drawScope.run { 8.dp.toPx() }
                    val h = drawScope.size.height
                    drawScope.drawLine(
                        color = color,
                        start = Offset(inset, h),
                        end = Offset(drawScope.size.width - drawScope.run { 8.dp.toPx() }, 0f),
                        strokeWidth = drawScope.run { 1.dp.toPx() }
                    )
                }
            }
        }
    }
}

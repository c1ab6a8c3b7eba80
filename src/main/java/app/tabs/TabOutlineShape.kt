/*
 * Compose Shape that outlines a tab as a path covering its layout bounds, rounding only the
 * top-left corner, only the top-right corner, or neither, according to TabShape. The radius is
 * converted to pixels on every createOutline call, so it follows the current density.
 */
package app.tabs

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

// cornerRadius is given in dp
class TabOutlineShape(
    val shape: TabShape,
    val cornerRadius: Float
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path: Path = Path().apply {
            val rect = Rect(Offset.Zero, size)
            val left = rect.left
            val top = rect.top
            val right = rect.right
            val bottom = rect.bottom
            // Example: 4 dp at density 2.5 gives 10 px, so the curve joins (left + 10, top) to
            // (left, top + 10).
            val cornerRadiusPx: Float = with(density) { cornerRadius.dp.toPx() }

            when (shape) {
                TabShape.ROUNDED_TOP_LEFT -> {
                    // Traced clockwise from the bottom-right: up the right side, along the top, a
                    // quadratic curve whose control point is the square corner, then down the left
                    // side; the bottom edge is left open.
                    moveTo(right, bottom)
                    lineTo(x = right, y = top)
                    lineTo(x = left + cornerRadiusPx, y = top)
                    quadraticBezierTo(x1 = left, y1 = top, x2 = left, y2 = top + cornerRadiusPx)
                    lineTo(left, bottom)
                }

                TabShape.NO_ROUNDED_CORNERS -> {
                    // The second moveTo replaces this start point, so the square outline runs from
                    // the bottom-right.
                    moveTo(left, bottom)
                    moveTo(right, bottom)
                    lineTo(x = right, y = top)
                    lineTo(x = left, y = top)
                    lineTo(left, bottom)
                }

                TabShape.ROUNDED_TOP_RIGHT -> {
                    // Mirror of the top-left case: up the left side, across the top to the curve,
                    // and down the right side.
                    moveTo(left, bottom)
                    lineTo(left, top)
                    lineTo(right - cornerRadiusPx, top)
                    quadraticBezierTo(x1 = right, y1 = top, x2 = right, y2 = top + cornerRadiusPx)
                    lineTo(right, bottom)
                }
            }
        }
        // A Generic outline lets the button clip and fill to this arbitrary path.
        return Outline.Generic(path = path)
    }

}

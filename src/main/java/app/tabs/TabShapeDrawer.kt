/*
 * Draw step for one tab, run inside drawWithContent. It draws the button's own content, then for a
 * selected tab paints an active bar along the top edge, and for a disabled tab strokes a thin
 * diagonal line. Both overlays can appear on the same tab. The bar height comes from the animated
 * State read at draw time.
 */
package app.tabs

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pricing.local.Coord

class TabShapeDrawer(
    val selected: Boolean,
    val shape: TabShape,
    val activeColor: Color,
    val coord: Coord,
    val fillColor: Color,
    val widthState: State<Dp>
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(scope: ContentDrawScope) {
        scope.apply {
            drawContent()

            if (selected) {
                // Bar thickness in px from the animated 0 to 4 dp value, so the bar grows from
                // nothing when a tab is selected.
                val activeWidth = widthState.value.toPx()
                // Only the outer rounded tab gets an 8 dp top corner on its bar, matching the side
                // its outline rounds.
                val cornerRadius = if (shape == TabShape.ROUNDED_TOP_LEFT) 8.dp.toPx() else 0.dp.toPx()
                val rightCornerRadius = if (shape == TabShape.ROUNDED_TOP_RIGHT) 8.dp.toPx() else 0.dp.toPx()

                val activePath = Path().apply {
                    addRoundRect(
                        RoundRect(
                            Rect(Offset(0f, 0f), Size(scope.size.width, activeWidth)),
                            CornerRadius(cornerRadius, cornerRadius),
                            CornerRadius(rightCornerRadius, rightCornerRadius),
                            CornerRadius(0f, 0f),
                            CornerRadius(0f, 0f)
                        )
                    )
                }
                drawPath(path = activePath, color = activeColor)
            }

            if (!coord.isEnabled) {
                // The strike spans one tab height horizontally, centred on the tab.
                val tabHeight = TabDimens.tabHeight.dp.toPx()
                val strikeThroughOffset = 0.5f.dp.toPx()
                // Diagonal strike-through across the middle of a disabled tab
                drawLine(
                    color = fillColor,
                    start = Offset(size.width / 2 + tabHeight / 2, 0f),
                    end = Offset(size.width / 2 - tabHeight / 2, size.height),
                    strokeWidth = strikeThroughOffset
                )
            }
        }
    }
}

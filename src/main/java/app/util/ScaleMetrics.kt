/*
 * Gathers screen-derived sizes for one story layer item, each computed lazily on first read and
 * then cached. Width comes from the aspect rectangle but height comes from the screen rectangle,
 * so widthRatio mixes the two.
 */
package app.util

import android.graphics.Point
import peltedor.data.Position
import peltedor.data.Sizing
import peltedor.data.StoryLayerItem

class ScaleMetrics(val sizeSpec: StoryLayerItem, val sizing: Sizing, val position: Position) {
    //initial variables
    private val widthLazy = lazy(RootWidthSupplier)
    private val heightLazy = lazy(BoundsHeightGetter)

    //calculated sizes
    val widthRatio = lazy { width / height }
    val rectWidth = lazy(RootWidthGetter)
    val rectHeight = lazy(RootHeightGetter)
    val rectAspect = lazy { aspectRectWidth / aspectRectHeight }

    //sizes scaled by the percentages of sizeSpec
    val scaledWidth = lazy { ScreenMetrics.getAspectRect().width() * (sizeSpec.d / 100.0f) }
    /**
     * Like scaledWidth, sizeSpec.e is a percentage: 50 on a 2000-high aspect rectangle gives 1000.
     */
    val scaledHeight = lazy { ScreenMetrics.getAspectRect().height() * (sizeSpec.e / 100.0f) }
    val scaledAspect = lazy { scaledWidth.value / scaledHeight.value }

    //origin and size as points
    val origin = Point(0, 0)
    /**
     * Truncates width and height toward zero, so 1079.9 becomes 1079.
     */
    val sizePoint = lazy { Point(width.toInt(), height.toInt()) }

    val aspectRectHeight: Float get() = rectHeight.value
    val aspectRectWidth: Float get() = rectWidth.value
    val scaledAspectRatio: Float get() = scaledAspect.value
    val height: Float get() = heightLazy.value
    val width: Float get() = widthLazy.value
}

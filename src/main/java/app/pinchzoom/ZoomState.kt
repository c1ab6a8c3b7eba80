package app.pinchzoom

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/**
 * The pinch zoom of one piece of content: its scale (1 to maxScale) and its pan offset from the
 * centre, which keeps the zoomed content covering its own bounds.
 */
@Stable
class ZoomState(private val maxScale: Float = 5f) {
    var scale by mutableFloatStateOf(1f)
        private set
    var offset by mutableStateOf(Offset.Zero)
        private set

    /** The content's laid-out size; the pan is bounded by it. */
    var contentSize: Size = Size.Zero

    /**
     * One step of a gesture: zooms by zoom about centroid (in the content's own coordinates), then
     * pans. Returns whether the scale or offset moved, so that a drag at the edge can go to the parent.
     */
    fun applyGesture(zoom: Float, pan: Offset, centroid: Offset): Boolean {
        val oldScale = scale
        val oldOffset = offset
        scale = (scale * zoom).coerceIn(1f, maxScale)
        val change = scale / oldScale
        val fromCentre = centroid - Offset(contentSize.width / 2, contentSize.height / 2)
        offset = fromCentre * (1 - change) + oldOffset * change + pan
        update()
        return scale != oldScale || offset != oldOffset
    }

    /** Keeps the offset within the room the scale gives: half the zoomed size beyond the bounds. */
    fun update() {
        val maxX = contentSize.width * (scale - 1) / 2
        val maxY = contentSize.height * (scale - 1) / 2
        offset = Offset(offset.x.coerceIn(-maxX, maxX), offset.y.coerceIn(-maxY, maxY))
    }
}

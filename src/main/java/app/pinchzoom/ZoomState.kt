package app.pinchzoom

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

/**
 * The zoom of one image: its scale (1 shows it whole, at most [maxScale]) and how far the zoomed
 * image is moved. A pinch changes both; the image can't be moved further than its zoomed edges.
 */
class ZoomState(val maxScale: Float = 5f) {
    var scale by mutableFloatStateOf(1f)
        private set
    var offset by mutableStateOf(Offset.Zero)
        private set

    /** Applies one step of a pinch or drag on an image of [width] x [height] pixels. */
    fun applyGesture(pan: Offset, zoom: Float, width: Float, height: Float) {
        scale = (scale * zoom).coerceIn(1f, maxScale)
        val maxX = width * (scale - 1f) / 2f
        val maxY = height * (scale - 1f) / 2f
        val moved = offset + pan
        offset = Offset(moved.x.coerceIn(-maxX, maxX), moved.y.coerceIn(-maxY, maxY))
    }

    /** Goes to [level]: the image whole and unmoved for NotZoomed. */
    fun reset(level: ZoomLevel) {
        scale = level.scale
        offset = Offset.Zero
    }
}

/** The zoom that an image starts at. */
enum class ZoomLevel(val scale: Float) {
    NotZoomed(1f),
}

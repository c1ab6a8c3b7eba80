package app.pinchzoom

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.toSize

/** When a one-finger drag goes to the parent (e.g. a pager) rather than panning the content. */
enum class ZoomLevel {
    /** While the content is not zoomed. */
    NotZoomed,

    /** Also once the zoomed content's edge is reached. */
    ContentEdge,
}

/**
 * Pinch to zoom and drag to pan the content, drawn at zoomState's scale and offset. Two fingers
 * always zoom; one finger pans only zoomed content, and zoomLevel says when its drag is left to the parent.
 */
fun applyZoom(modifier: Modifier, zoomState: ZoomState, zoomLevel: ZoomLevel): Modifier = modifier
    .onSizeChanged { zoomState.contentSize = it.toSize(); zoomState.update() }
    .pointerInput(zoomState, zoomLevel) {
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false)
            do {
                val event = awaitPointerEvent()
                val fingers = event.changes.count { it.pressed }
                if (fingers > 1 || zoomState.scale > 1f) {
                    val moved = zoomState.applyGesture(event.calculateZoom(), event.calculatePan(), event.calculateCentroid())
                    if (fingers > 1 || moved || zoomLevel == ZoomLevel.NotZoomed) {
                        event.changes.forEach { if (it.positionChanged()) it.consume() }
                    }
                }
            } while (event.changes.any { it.pressed })
        }
    }
    .graphicsLayer {
        scaleX = zoomState.scale
        scaleY = zoomState.scale
        translationX = zoomState.offset.x
        translationY = zoomState.offset.y
    }

package app.pinchzoom

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged

/**
 * Lets the user pinch to zoom [modifier]'s content and drag it while zoomed; it starts at
 * [zoomLevel]. Drags of the unzoomed content are left to the parent (a pager's swipe).
 */
@Composable
fun applyZoom(modifier: Modifier, zoomState: ZoomState, zoomLevel: ZoomLevel): Modifier {
    LaunchedEffect(zoomState, zoomLevel) { zoomState.reset(zoomLevel) }
    return modifier
        .pointerInput(zoomState) {
            awaitEachGesture {
                awaitFirstDown(requireUnconsumed = false)
                do {
                    val event = awaitPointerEvent()
                    val zoom = event.calculateZoom()
                    if (zoom != 1f || zoomState.scale > 1f) {
                        zoomState.applyGesture(event.calculatePan(), zoom, size.width.toFloat(), size.height.toFloat())
                        event.changes.forEach { if (it.positionChanged()) it.consume() }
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
}

/*
 * Runs the pinch-zoom gesture loop for a PinchZoomNode, building its callbacks from the node's
 * current settings. The zoom and pinch callbacks hand their work to new coroutines in
 * node.coroutineScope. Zoom steps are applied to node.zoomState through ApplyGestureLambda. The
 * reset callback animates the scale back to 1 only when it has dropped below 1. The enabled flag
 * and scroll propagation are read through lambdas, so each gesture sees the node's latest values.
 */
package app.pinchzoom

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class PinchZoomInputHandler(
    private val node: PinchZoomNode
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // This is null when the node has no onPinch, so the gesture loop gets nothing to call.
        // onPinch is read again inside the coroutine, which is why the safe call is kept.
        val moveCallback: ((Offset) -> Unit)? = if (node.onPinch != null) {
            { centroid: Offset ->
                node.coroutineScope.launch { node.onPinch?.invoke(centroid) }
            }
        } else {
            null
        }

        // Each step launches its own coroutine, so the gesture loop does not wait for the state
        // update to finish.
        val zoomCallback: (Offset, Float, Offset) -> Unit = { centroid, zoomChange, panChange ->
            node.coroutineScope.launch {
                coroutineScope(
                    ApplyGestureLambda(
                        scrollState = node.zoomState,
                        zoom = zoomChange,
                        pan = panChange,
                        centroid = centroid
                    )
                )
            }
        }
        // The centroid is Offset.Zero, so the animation is anchored at the origin rather than at
        // the last touch point.
        val resetZoomCallback: () -> Unit = {
            node.coroutineScope.launch {
                // animate back to the default scale when zoomed out below it
                if (node.zoomState.scale < 1f) coroutineScope(
                    ResetZoomLambda(
                        zoom = 1f,
                        scrollState = node.zoomState,
                        centroid = Offset.Zero,
                        animationSpec = spring()
                    )
                )
            }
        }
        // Both lambdas read the node's fields when they are called, so changing node.zoomEnabled
        // or the propagation needs no new handler.
        val isZoomEnabled = { node.zoomEnabled }
        val scrollPropagation = { node.scrollGesturePropagation }

        // awaitEachGesture runs the block once per gesture and starts again after all pointers
        // lift.
        awaitEachGesture(
            PinchZoomGestureLambda(
                moveCallback,
                isZoomEnabled,
                scrollPropagation,
                zoomCallback,
                resetZoomCallback
            )
        )
    }
}

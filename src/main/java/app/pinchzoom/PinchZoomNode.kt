/*
 * Measures its child with the incoming constraints, writes the measured size into zoomState as its
 * content size, and places the child through PlacementLambda. All pointer input, including
 * cancellation, is forwarded to a delegated suspending pointer-input node that runs
 * PinchZoomInputHandler. The constructor properties are vars, and the handler reads them through
 * this node, so updating them changes gesture behaviour on the next read.
 */
package app.pinchzoom

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

internal class PinchZoomNode(
    var zoomState: ZoomState,
    var zoomEnabled: Boolean,
    var scrollGesturePropagation: ScrollGesturePropagation,
    var onPinch: (suspend (Offset) -> Unit)?
) : DelegatingNode(), PointerInputModifierNode, LayoutModifierNode {

    private var pinchActive: Boolean? = null
    /**
     * This holds the child size from the latest measure pass, in pixels converted to floats.
     */
    private var measuredSize: Size = Size.Zero
    /**
     * The handler receives this node rather than copies of its fields, so it always sees the
     * current values.
     */
    private val delegate = SuspendingPointerInputModifierNode(PinchZoomInputHandler(this))

    // pointer input is handled by the delegated suspending node
    init {
        // Registering the suspending node as a delegate attaches and detaches it together with
        // this node.
        delegate(delegate)
    }

    override fun onCancelPointerInput() {
        delegate.onCancelPointerInput()
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        //use parent measurements
        val placeable = measurable.measure(constraints)

        // For example, a 300×200 px placeable gives Size(300f, 200f).
        measuredSize = IntSize(placeable.measuredWidth, placeable.measuredHeight).toSize()


        //set content size to pass onto gesture modifier and scroll state
        zoomState.contentSize = if (measuredSize == Size.Unspecified) Size.Zero else measuredSize
        // This must run after contentSize is set so that update works from the new size.
        zoomState.update()


        //give width and height of child placeable as size of layout
        return layout(placeable.width, placeable.height, mapOf(), PlacementLambda(placeable, this@PinchZoomNode))
    }

    /**
     * Every pass is forwarded unchanged; the delegate decides which passes to act on.
     */
    override fun onPointerEvent(
        pointerEvent: PointerEvent,
        pass: PointerEventPass,
        bounds: IntSize
    ) {
        delegate.onPointerEvent(pointerEvent, pass, bounds)
    }
}

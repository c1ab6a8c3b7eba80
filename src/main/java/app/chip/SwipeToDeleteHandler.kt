/*
 * Pointer input handler for a swipe-to-delete row. Each time it runs, it builds a drag setup from
 * a SwipeDragHandler and a SwipeDragEndAction and passes it with the pointer scope to d2.z0_2.b.
 * Both handlers get the same threshold, container size, coroutine scope, drag state flow and
 * offset animatable, so drag updates and the end-of-drag settling act on one offset and one
 * DragState. The dismissible flag goes only to the drag handler, as its reversed setting.
 */
package app.chip

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class SwipeToDeleteHandler(
    private val threshold: Float,
    private val size: MutableState<IntSize>,
    private val scope: CoroutineScope,
    private val dragState: MutableStateFlow<DragState>,
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val dismissible: Boolean
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        d2.z0_2.b(
            this,
            d2.f0_2(
                d2.w_2(0),
                SwipeDragHandler(
                    threshold = threshold,
                    containerSize = size,
                    coroutineScope = scope,
                    dragState = dragState,
                    offsetX = offsetAnimatable,
                    reversed = dismissible
                ),
                SwipeDragEndAction(
                    coroutineScope = scope,
                    dragState = dragState,
                    threshold = threshold,
                    offsetX = offsetAnimatable,
                    containerSize = size
                ),
                GestureConfig(2),
                null
            )
        )
    }
}

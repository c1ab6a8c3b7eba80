/*
 * Handles each drag event of a swipe in two steps. First it launches a SwipeSettleJob with the
 * drag delta. Then it sets the shared drag state from the pointer's direction and x position. The
 * reversed flag swaps which direction returns to start and which side the threshold is measured
 * from.
 */
package app.chip

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SwipeDragHandler(
    private val threshold: Float,
    private val containerSize: MutableState<IntSize>,
    private val coroutineScope: CoroutineScope,
    private val dragState: MutableStateFlow<DragState>,
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val reversed: Boolean
) : (PointerInputChange, Float) -> Unit {

    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        coroutineScope.launch {
            SwipeSettleJob(reversed, dragAmount, threshold, offsetX, containerSize).run()
        }

        // Each pass rereads the state and width, and the write only happens if no other writer
        // changed the state in between.
        while (true) {
            val oldState = dragState.value
            val width = containerSize.value.width

            // Example: a width of 400 and a threshold of 0.25 give 300 normally and 100 when
            // reversed.
            val targetThreshold = if (reversed) width * threshold else width * (1 - threshold)

            val isMovingForward = change.position.x > change.previousPosition.x
            val isMovingBackward = change.position.x < change.previousPosition.x

            val newState = if (reversed) {
                when {
                    isMovingBackward -> DragState.MoveToStart
                    isMovingForward && change.position.x > targetThreshold -> DragState.MoveToRatio
                    else -> DragState.Idle
                }
            } else {
                when {
                    isMovingForward -> DragState.MoveToStart
                    // Normally, moving left to x < 300 gives MoveToRatio, moving right gives
                    // MoveToStart, and any other case gives Idle.
                    isMovingBackward && change.position.x < targetThreshold -> DragState.MoveToRatio
                    else -> DragState.Idle
                }
            }

            if (dragState.compareAndSet(oldState, newState)) break
        }
    }
}

/*
 * Ends a swipe drag by launching a SwipeDragEndJob in the given scope. The job gets the drag
 * state, the offset, the container width and the threshold.
 */
package app.chip

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SwipeDragEndAction(
    private val coroutineScope: CoroutineScope,
    private val dragState: MutableStateFlow<DragState>,
    private val threshold: Float,
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val containerSize: MutableState<IntSize>
) : () -> Unit {
    override fun invoke() {
        // The state and width are read before launching, so the job sees their values at the
        // moment the drag ended.
        val currentState = dragState.value
        val width = containerSize.value.width
        coroutineScope.launch {
            SwipeDragEndJob(currentState, offsetX, width, threshold).run()
        }
    }
}

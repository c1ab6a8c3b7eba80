/*
 * After a drag ends, animates the offset over 300 ms either to minus width times swipeFactor or
 * back to zero; Idle leaves the offset where it is.
 */
package app.chip

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun swipeDragEndJob(
    swipeValue: DragState,
    offsetAnimatable: Animatable<Float, AnimationVector1D>,
    width: Int,
    swipeFactor: Float
) {
    when (swipeValue) {
        // For example, width 400 with factor 0.25 gives a target of -100, so the content rests a
        // quarter of its width to the left.
        DragState.MoveToRatio -> offsetAnimatable.animateTo(
            targetValue = -(width * swipeFactor),
            animationSpec = tween(
                durationMillis = 300
            )
        )
        DragState.MoveToStart -> offsetAnimatable.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = 300
            )
        )
        DragState.Idle -> {}
    }
}

/*
 * Moves the offset at once by threshold, subtracting when toStart and adding otherwise, then keeps
 * it between minus width times swipeDistance and zero.
 */
package app.chip

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

private suspend fun swipeSettleJob(
    toStart: Boolean,
    threshold: Float,
    swipeDistance: Float,
    offsetAnimatable: Animatable<Float, AnimationVector1D>,
    size: MutableState<IntSize>
) {
    val width = size.value.width
    val target = if (toStart) {
        offsetAnimatable.value - threshold
    } else {
        offsetAnimatable.value + threshold
    }
    // For example, width 400, distance 0.5, value -180 and threshold 40 with toStart: -220 is
    // clamped to -200; snapTo jumps without animating.
    offsetAnimatable.snapTo(target.coerceIn(-(width * swipeDistance), 0f))
}

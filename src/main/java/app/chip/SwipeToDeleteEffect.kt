/*
 * When the item is not dismissed but is still offset, launches a snap back to zero in scope, so
 * run returns without waiting.
 */
package app.chip

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SwipeToDeleteEffect(
    private val dismissed: Boolean,
    private val offset: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
) {
    suspend fun run() {
        if (!dismissed && offset.value != 0f) {
            scope.launch { offset.snapTo(0f) }
        }
    }
}

/*
 * Advances a carousel's selected index on a timer, wrapping back to zero after the last item, for
 * as long as the calling coroutine runs.
 */
package app.teaser

import app.cms.modules.MultiCarouselModule
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CarouselAutoScrollLoop(
    private val module: MultiCarouselModule,
    private val state: MutableIntState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val size = module.items.size
        // Carousels with fewer than two items or no positive interval return at once; otherwise
        // only cancelling the coroutine ends the loop.
        if (size > 1 && module.autoPlayTime > 0L) {
            while (true) {
                // autoPlayTime is given in seconds
                delay(module.autoPlayTime * 1000L)
                // The item count is reread on each tick, so with 3 items index 2 becomes 0.
                val next = (state.intValue + 1) % module.items.size
                state.intValue = next
            }
        }
    }
}

/*
 * When not visible, waits 250 ms and then shows the tooltip; cancelling during the wait skips
 * showing it.
 */
package app.chip

import app.slider.TooltipState
import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.delay

class TooltipDelayJob(
    private val visible: Boolean,
    private val tooltipState: TooltipState
) {
    suspend fun run() {
        if (!visible) {
            delay(250L)
            tooltipState.show(MutatePriority.Default)
        }
    }
}

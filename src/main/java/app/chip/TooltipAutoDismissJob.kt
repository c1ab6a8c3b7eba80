/*
 * Shows the tooltip at default mutate priority when visible is true, and otherwise hides it.
 */
package app.chip

import androidx.compose.foundation.MutatePriority
import app.slider.TooltipState

class TooltipAutoDismissJob(
    private val visible: Boolean,
    private val tooltipState: TooltipState
) {
    suspend fun run() {
        if (visible) {
            tooltipState.show(MutatePriority.Default)
        } else {
            tooltipState.hide()
        }
    }
}

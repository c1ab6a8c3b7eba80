/*
 * Forwards each value of a flow built over the tooltip's isVisible to onVisibilityChange while it
 * collects.
 */
package app.chip

import app.slider.TooltipState

class TooltipVisibilityJob(
    private val tooltipState: TooltipState,
    private val onVisibilityChange: (Boolean) -> Unit
) {
    suspend fun run() {
        toFlow(WhileSubscribedOrFlow(tooltipState::isVisible)).collect { visible -> onVisibilityChange(visible) }
    }
}

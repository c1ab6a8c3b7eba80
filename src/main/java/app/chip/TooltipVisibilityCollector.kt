/*
 * Flow collector that calls onDismiss for every false value and ignores true, so repeated false
 * values each trigger it.
 */
package app.chip

import kotlinx.coroutines.flow.FlowCollector

internal class TooltipVisibilityCollector(private val onDismiss: () -> Unit) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            onDismiss()
        }
    }
}

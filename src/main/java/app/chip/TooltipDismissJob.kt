/*
 * Collects a snapshot flow of the tooltip state into a TooltipVisibilityCollector, which runs
 * onDismiss on false values.
 */
package app.chip

import androidx.compose.runtime.snapshotFlow
import app.search.ThunkInvoker

private suspend fun tooltipDismissJob(
    tooltipState: f3.pl_2,
    onDismiss: () -> Unit
) {
    ag.i_2.i(snapshotFlow(ThunkInvoker(tooltipState, 1)))
        .collect(w00.s_2(kotlin.jvm.internal.e0_2(), TooltipVisibilityCollector(onDismiss)))
}

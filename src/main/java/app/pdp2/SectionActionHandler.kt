/*
 * Runs preAction, then opens reviews by building a fresh PdpState.Reviews from the summary's
 * itemNumber on every call.
 */
package app.pdp2

import app.pdp.state.PdpState

class SectionActionHandler(
    private val preAction: () -> Unit,
    private val postAction: (PdpState.Reviews) -> Unit,
    private val source: PdpState.ProductSummary,
) : () -> Unit {
    override fun invoke() {
        preAction.invoke()
        postAction.invoke(PdpState.Reviews(source.itemNumber))
    }
}

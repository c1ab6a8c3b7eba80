/*
 * Calls block with PdpState.SizeGuide and NoOpAction, so the callback that block receives does
 * nothing when invoked.
 */
package app.pdp2

import app.pdp.state.PdpState

class TabSelectHandler(
    private val block: (
        PdpState.SizeGuide,
        () -> Unit
    ) -> Unit
) : () -> Unit {

    override fun invoke() {
        block(
            PdpState.SizeGuide,
            NoOpAction
        )
    }

}

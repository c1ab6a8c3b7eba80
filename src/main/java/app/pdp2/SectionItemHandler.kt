/*
 * Binds one SizeSelector state to action so that a plain click can deliver it.
 */
package app.pdp2

import app.pdp.state.PdpState

class SectionItemHandler(
    private val action: (PdpState.SizeSelector) -> Unit,
    private val state: PdpState.SizeSelector
) : () -> Unit {

    override fun invoke() {
        action(state)
    }

}

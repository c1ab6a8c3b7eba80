/*
 * Adapts a two-argument block to a one-argument callback by always supplying PdpState.SizeGuide as
 * the first argument.
 */
package app.pdp2

import app.pdp.state.PdpState

class OptionChangeHandler(
    private val block: (
        PdpState.SizeGuide,
        () -> Unit
    ) -> Unit
) : (() -> Unit) -> Unit {

    override fun invoke(stopLoadingCallback: () -> Unit) {
        block(
            PdpState.SizeGuide,
            stopLoadingCallback
        )
    }

}

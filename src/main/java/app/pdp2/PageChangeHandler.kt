/*
 * Passes the given stop-loading callback to block together with PdpState.SizeGuide; its behavior
 * matches OptionChangeHandler exactly.
 */
package app.pdp2

import app.pdp.state.PdpState

class PageChangeHandler(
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

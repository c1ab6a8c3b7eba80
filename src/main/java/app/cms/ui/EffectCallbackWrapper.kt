package app.cms.ui

import app.dranoto.PdpEventHandler
import app.pdp.state.PdpComponents
import layout.u0_2

/**
 * Shared callback: [kind] 0 builds the disposable-effect result,
 * any other kind forwards a selected fit component and then runs the follow-up action.
 */
class EffectCallbackWrapper(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Casts are unchecked, so passing the wrong types for a kind fails only when the values
        // are used.
        when (kind) {
            0 -> {
                val onScroll = first as (Float) -> Unit
                val scrollState = second as u0_2
                // arg is ignored for kind 0.
                return ProductContent(
                    onScroll = onScroll,
                    scrollState = scrollState
                )
            }
            else -> {
                val handler = first as PdpEventHandler
                val onDone = second as () -> Unit
                // Throws ClassCastException if arg is not a FitSelector, before any selection
                // happens.
                val fitComponent = arg as PdpComponents.FitSelector
                PdpEventHandler.selectFitComponent(handler, fitComponent)
                // Skipped if selectFitComponent throws.
                onDone()
                return Unit
            }
        }
    }
}

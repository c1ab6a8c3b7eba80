package app.product

import app.pdp.state2.SheetState
import pricing.local.Fit

/**
 * Handles fit selection clicks.
 *
 * Passes the selected fit to the fit selection handler callback
 * together with the product state.
 *
 * @param state Product state information
 * @param handler Fit selection handler callback
 */
class FitSelectionHandler(
    private val state: SheetState,
    private val handler: (SheetState, Fit) -> Unit
) : (Fit) -> Unit {
    /**
     * Every click reports the same SheetState instance captured at construction, together with the
     * chosen fit.
     */
    override fun invoke(fit: Fit) {
        handler(state, fit)
    }
}

package app.product

import app.pdp.state2.SheetState
import app.size.SizeItem

/**
 * Handles size selection clicks.
 * 
 * Passes the selected size to the size selection handler callback
 * together with the product state.
 * 
 * @param state Product state information
 * @param handler Size selection handler callback
 */
class SizeSelectionHandler(
    private val state: SheetState,
    private val handler: (SheetState, SizeItem) -> Unit
) : (SizeItem) -> Unit {
    /**
     * Every click reports the same SheetState instance captured at construction, together with the
     * clicked size.
     */
    override fun invoke(size: SizeItem) {
        handler(state, size)
    }
}

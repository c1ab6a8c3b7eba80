/*
 * Binds a fixed SplitSizeSelector to onFilter, so callers that supply only the filtered sizes and
 * the changed value reach the shared filter handler.
 */
package app.pdp2

import app.pdp.state.PdpState
import app.size.SizeItem

class OptionSelectHandler(
    private val onFilter: (PdpState.SplitSizeSelector, List<SizeItem>, String) -> Unit,
    private val filter: PdpState.SplitSizeSelector
) : (List<SizeItem>, String) -> Unit {

    override fun invoke(filteredList: List<SizeItem>, changedValue: String) {
        onFilter(filter, filteredList, changedValue)
    }

}

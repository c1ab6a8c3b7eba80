/*
 * Shows the sheet using the split size selector with its sizeOptions and changedSize replaced by
 * the given list and size. It then calls onChanged once the sheet request has been made.
 */
package app.product

import app.dranoto.PdpEventHandler
import app.pdp.state.PdpState.SplitSizeSelector
import app.size.SizeItem

class SizeSelectedHandler(
    private val viewModel: PdpEventHandler,
    private val onChanged: () -> Unit
) : (SplitSizeSelector, List<SizeItem>, String) -> Unit {
    override fun invoke(
        sizeComponent: SplitSizeSelector,
        sizeList: List<SizeItem>,
        changedSize: String
    ) {
        viewModel.onShowSheet(
            sizeComponent.copy(sizeOptions = sizeList, changedSize = changedSize)
        )
        onChanged()
    }
}

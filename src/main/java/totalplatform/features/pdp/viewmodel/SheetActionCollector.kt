/*
 * Collects sheet action states from a flow and hands each one, in emission order, to the view
 * model.
 */
package totalplatform.features.pdp.viewmodel

import pdpstate.SheetActionState
import kotlinx.coroutines.flow.FlowCollector

class SheetActionCollector(
    private val viewModel: PdpSofaViewModel,
) : FlowCollector<SheetActionState> {
    override suspend fun emit(value: SheetActionState) {
        viewModel.handleSheetActionState(value)
    }
}

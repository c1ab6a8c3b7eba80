/*
 * Passes every value collected from a flow to the view model as a sheet action state.
 */
package totalplatform.features.pdp.viewmodel

import components.PdpSheetActionState
import kotlinx.coroutines.flow.FlowCollector

class PdpSheetActionCollector<T>(
    val model: PdpViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value of any other runtime type makes this cast throw ClassCastException.
        model.handleSheetActionState(
            pdpSheetActionState = value as PdpSheetActionState,
        )
    }
}

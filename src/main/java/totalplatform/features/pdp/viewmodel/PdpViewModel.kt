package totalplatform.features.pdp.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import app.pdp.model.PdpState

internal class PdpViewModel : ViewModel() {

    /**
     * Cold flow: each collect runs a new combine, which emits only after every flow has emitted
     * once, with values in array order.
     */
    class CombinedState(
        private val flows: Array<out Flow<Any?>>,
        private val model: PdpViewModel
    ) : Flow<PdpState> {

        // Combines the latest values of all flows and lets the view model turn them into one state.
        override suspend fun collect(collector: FlowCollector<PdpState>) {
            combine(*flows) { values -> model.createState(values) }.collect(collector)
        }
    }
}

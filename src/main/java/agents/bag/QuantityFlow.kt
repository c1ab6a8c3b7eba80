/*
 * Derives an item-count flow from MappedBagFlow by wrapping each collector in a
 * QuantityFlowCollector.
 */
package agents.bag

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QuantityFlow(
    private val source: MappedBagFlow
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(QuantityFlowCollector(collector))
    }
}

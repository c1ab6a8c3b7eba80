/*
 * Narrows a flow of bag responses to their inner Bag objects by collecting the source through a
 * MappedBagFlowCollector for each collector.
 */
package agents.bag

import app.shoppingbag.dto.ShoppingBagDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedBagFlow(
    private val source: Flow<ShoppingBagDTO>
) : Flow<ShoppingBagDTO.Bag> {
    override suspend fun collect(collector: FlowCollector<ShoppingBagDTO.Bag>) {
        source.collect(MappedBagFlowCollector(collector))
    }
}

/*
 * Adapts a flow of bag snapshots into a flow of display-ready item lists, wrapping each downstream
 * collector in a BagItemsFlowCollector when collected.
 */
package agents.bag

import app.shoppingbag.dto.ShoppingBagDTO
import app.shoppingbag.dto.ShoppingBagItemDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BagItemsFlow(
    private val source: Flow<ShoppingBagDTO>,
    private val agent: ShoppingBagAgent
) : Flow<List<ShoppingBagItemDTO>> {
    override suspend fun collect(collector: FlowCollector<List<ShoppingBagItemDTO>>) {
        source.collect(BagItemsFlowCollector(collector, agent))
    }
}

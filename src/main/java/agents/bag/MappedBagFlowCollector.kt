/*
 * Forwards only the bag field of each emitted response downstream, with one emission per upstream
 * value and in the same order.
 */
package agents.bag

import app.shoppingbag.dto.ShoppingBagDTO
import kotlinx.coroutines.flow.FlowCollector

class MappedBagFlowCollector(
    private val downstream: FlowCollector<ShoppingBagDTO.Bag>
) : FlowCollector<ShoppingBagDTO> {
    override suspend fun emit(value: ShoppingBagDTO) {
        val bag = value.bag
        downstream.emit(bag)
    }
}

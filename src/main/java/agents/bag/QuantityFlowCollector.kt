/*
 * Emits each bag's itemCount downstream, and consecutive equal counts are still emitted because
 * nothing here filters repeats.
 */
package agents.bag

import app.shoppingbag.dto.ShoppingBagDTO
import kotlinx.coroutines.flow.FlowCollector

class QuantityFlowCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<ShoppingBagDTO.Bag> {
    override suspend fun emit(value: ShoppingBagDTO.Bag) {
        val count = value.itemCount
        downstream.emit(count)
    }
}

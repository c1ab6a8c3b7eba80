/*
 * Exposes only the bag content of each upstream state. Each collector subscribes to the StateFlow
 * separately and keeps receiving until it is cancelled.
 */
package agents.bag

import app.shoppingbag.dto.ShoppingBagContentDTO
import app.shoppingbag.dto.SofaFlagsHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class MappedBagItemFlow(private val upstream: MutableStateFlow<SofaFlagsHolder>): Flow<ShoppingBagContentDTO> {
	override suspend fun collect(collector: FlowCollector<ShoppingBagContentDTO>) {
		upstream.collect { value ->
			collector.emit(value.bag)
		}
	}
}

/*
 * Emits a display copy of the bag items for every upstream state, and keeps running until the
 * collector is cancelled.
 */
package agents.bag

import app.product.model.ProductImageResolver
import app.shoppingbag.dto.ShoppingBagItemDTO
import app.shoppingbag.dto.SofaFlagsHolder
import formatting.formatItemNumber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class BagItemsFlow2(
	private val upstream: MutableStateFlow<SofaFlagsHolder>,
	private val agent: WelraZoBagAgent
) : Flow<List<ShoppingBagItemDTO>> {
	override suspend fun collect(collector: FlowCollector<List<ShoppingBagItemDTO>>) {
		upstream.collect { value ->
			collector.emit(
				value.bag.items.map {

					// Other fields are kept. A null item number is formatted as empty, and the
					// description becomes the formatted line total: price 4 times quantity 3
					// formats 12.
					it.copy(
						itemNumber = formatItemNumber(it.itemNumber.orEmpty()),
						image = ProductImageResolver.pickThumbnailUrl(
							it,
							agent.welraZoStore
						),
						description = with(agent.navigator) { formatValue(it.price * it.quantity) }
					)
				}
			)
		}
	}
}

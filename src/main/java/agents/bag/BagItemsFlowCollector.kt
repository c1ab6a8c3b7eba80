/*
 * Turns each bag snapshot into its item list with display fields rewritten, then forwards that
 * list to the downstream collector, using the agent's number formatter and config.
 */
package agents.bag

import app.shoppingbag.dto.ShoppingBagDTO
import app.shoppingbag.dto.ShoppingBagItemDTO
import bagextensions.ShoppingBagExtensions
import kotlinx.coroutines.flow.FlowCollector

class BagItemsFlowCollector(
    private val downstream: FlowCollector<List<ShoppingBagItemDTO>>,
    private val agent: ShoppingBagAgent
) : FlowCollector<ShoppingBagDTO> {
    override suspend fun emit(value: ShoppingBagDTO) {
        val items = value.bag.items
        // Each item is copied, not mutated, and order and count match value.bag.items; for example
        // "12345678" becomes "123-45678", while "123" or a null number passes through unchanged.
        val mappedItems = items.map { item: ShoppingBagItemDTO ->
            val raw = item.itemNumber
            // Item numbers longer than three characters get a dash after the third character
            val formatted = raw?.takeIf { it.length > 3 }?.let { StringBuilder(it).insert(3, "-").toString() }
                ?: item.itemNumber

            val isLimitedOffer = item.isFreeGiftItem
            // Free gift items keep their existing formatted total; every other item gets price
            // times quantity, so price 4 and quantity 3 formats the value 12.
            val totalPrice = if (isLimitedOffer) {
                item.totalPriceFormatted
            } else {
                agent.numberFormatter.formatValue(item.price * item.quantity)
            }

            item.copy(itemNumber = formatted, url = ShoppingBagExtensions.pickThumbnailUrl(item, agent.config), totalPriceFormatted = totalPrice)
        }
        downstream.emit(mappedItems)
    }
}

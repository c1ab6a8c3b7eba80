/*
 * Rebuilds the per-item states whenever the items or the bag state change.
 */
package totalplatform.features.shoppingbag.viewmodel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

private suspend fun ShoppingBagViewModel.collectItemStates() {
    // combine waits until both flows have emitted once, then pairs the latest of each.
    shoppingBagItems.combine(bagState) { items, bag ->
        Pair(items, bag)
    }.collectLatest { (items, bag) ->
        itemsStates.update { previous -> buildItemStates(items, bag, previous) }
    }
}

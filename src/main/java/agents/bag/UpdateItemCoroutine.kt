/*
 * Carries one item's id, quantity and SKU for a sync request; invoking it launches
 * SyncOperations.sendRequest as a child of the given scope and returns without waiting for the
 * request to finish.
 */
package agents.bag

import app.sync.SyncOperations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UpdateItemCoroutine(
        private val agent: ShoppingBagAgent,
        private val itemId: Int,
        private val quantity: Int,
        private val sku: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            SyncOperations.sendRequest(agent, itemId, quantity, sku)
        }
    }
}

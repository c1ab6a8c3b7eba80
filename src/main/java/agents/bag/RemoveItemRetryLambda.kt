/*
 * Performs an item removal through SyncOperations.applyChangesDefault, forwarding the stored
 * agent, position, item id, notify flag and both labels along with fixed false, null and 152
 * arguments.
 */
package agents.bag

import app.sync.SyncOperations
import kotlinx.coroutines.CoroutineScope

class RemoveItemRetryLambda(
    private val agent: ShoppingBagAgent,
    private val position: Int,
    private val itemId: String,
    private val notify: Boolean,
    private val primaryLabel: String,
    private val secondaryLabel: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SyncOperations.applyChangesDefault(
            agent, position, itemId, notify, false, null, primaryLabel, secondaryLabel, 152
        )
    }
}

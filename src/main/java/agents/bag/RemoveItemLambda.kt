/*
 * When invoked with a scope, this suspend lambda starts a child coroutine running
 * RemoveItemRetryLambda with the same removal arguments and returns without waiting for that
 * coroutine to finish.
 */
package agents.bag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RemoveItemLambda(
    private val agent: ShoppingBagAgent,
    private val position: Int,
    private val itemId: String,
    private val notify: Boolean,
    private val primaryLabel: String,
    private val secondaryLabel: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(
            block = RemoveItemRetryLambda(agent, position, itemId, notify, primaryLabel, secondaryLabel)
        )
    }
}

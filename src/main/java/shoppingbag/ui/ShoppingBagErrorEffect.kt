/*
 * Calls onError each time it runs if the captured bag state carries a notification type; a null
 * type does nothing and the coroutine scope is not used.
 */
package shoppingbag.ui

import kotlinx.coroutines.CoroutineScope
import shoppingbag.state.BagState

internal class ShoppingBagErrorEffect(
    val uiState: BagState,
    val onError: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (uiState.notificationType != null) {
            onError()
        }
    }
}

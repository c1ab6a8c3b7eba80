/*
 * Stores each incoming bag notification in the view model's bag state, then triggers its
 * notification refresh.
 */
package totalplatform.features.shoppingbag.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import notification.BagNotification

internal class BagStateUpdater(private val model: ShoppingBagViewModel) : FlowCollector<BagNotification> {
    override suspend fun emit(value: BagNotification) {
        model.bagState.update { state ->
            state.copy(notificationType = value)
        }
        // Runs after update, so the new type is already stored.
        model.updateBagNotification()
    }
}

/*
 * Starts the agent's bag sync with the flag set and a RemoveItemFromBagCallback wrapping this view
 * model.
 */
package totalplatform.features.shoppingbag.viewmodel

import shoppingbag.state.RemoveItemFromBagCallback

internal suspend fun ShoppingBagViewModel.refreshCoroutine() {
    shoppingBagAgent.runSync(true, callback = RemoveItemFromBagCallback(this))
}

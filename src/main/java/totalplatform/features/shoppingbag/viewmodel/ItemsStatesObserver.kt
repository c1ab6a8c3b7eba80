/*
 * Hands itemsStates and an ItemsStatesCollector for the model to collectEach.
 */
package totalplatform.features.shoppingbag.viewmodel

import flowutils.collectEach

internal suspend fun observeItemsStates(model: ShoppingBagViewModel) {
    collectEach(model.itemsStates, ItemsStatesCollector(model))
}

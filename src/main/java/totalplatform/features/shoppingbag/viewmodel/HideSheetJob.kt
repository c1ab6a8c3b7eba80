/*
 * Emits an event through the recommendation item action delegate.
 */
package totalplatform.features.shoppingbag.viewmodel

internal suspend fun hideSheetJob(model: ShoppingBagViewModel) {
    model.recommendationItemActionDelegate.emitEvent()
}

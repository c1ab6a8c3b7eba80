/*
 * Sends bag-updated analytics built from current item states, the bag's final price and fetched
 * early-access config.
 */
package totalplatform.features.shoppingbag.viewmodel

internal suspend fun ShoppingBagViewModel.bagAppearAnalyticsCoroutine() {
    shoppingBagAnalyticsDelegate.onBagUpdated(
        items = itemsStates.value,
        bagTotal = bagState.value.finalPrice,
        earlyAccess = earlyAccessProvider.fetchConfig()
    )
}

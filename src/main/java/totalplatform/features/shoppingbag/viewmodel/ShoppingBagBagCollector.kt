/*
 * For each bag emitted, refreshes the bag state, stops the analytics timer and sets the credit
 * banner page id.
 */
package totalplatform.features.shoppingbag.viewmodel

import kotlinx.coroutines.flow.collectLatest

private suspend fun ShoppingBagViewModel.collectBag() {
    // collectLatest cancels an unfinished block when a newer bag arrives.
    bag.collectLatest {
        updateBagState(it)
        shoppingBagAnalyticsDelegate.stopTimer()
        setCmsCreditBannerPageId(featureFlags.getBoolean("app.shoppingbagbanners.is-enabled", false))
    }
}

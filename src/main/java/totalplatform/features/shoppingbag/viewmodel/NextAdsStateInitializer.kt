/*
 * Decides from a feature flag, off by default, and the realm whether next ads show, and reports
 * availability when they do.
 */
package totalplatform.features.shoppingbag.viewmodel

import app.appcontrol.AppControlState

private suspend fun ShoppingBagViewModel.initNextAdsState(){
    val isEnabled = featureFlags.getBoolean("app.nextadsshoppingbag.is-enabled", false)
    shouldShowNextAds.value = if (isEnabled && !AppControlState.isSeasonsRealm()) true else false
    // Reads the value set just above, so tracking fires only when ads will show.
    if (shouldShowNextAds.value) nextAdsAnalyticsDelegate.trackNextAdsAvailable("shoppingBagOsa", "NEXT-ADS-SB", false)
}

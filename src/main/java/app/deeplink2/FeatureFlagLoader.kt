/*
 * Records a PLP view, sets the size-sheet flag from a config boolean (default false) and the
 * active preview slot, then records a partial view.
 */
package app.deeplink2

import app.welrazo.WelraZoState

class FeatureFlagLoader(
    val viewModel: WelraZoPlpViewModel,
) {
    suspend fun load() {
        viewModel.lifecycleTracker.trackPlpView()
        val isWishlistEnabled = viewModel.appConfig.getBoolean("app.saleeventwishlist.is-enabled", false) && WelraZoState.isPreviewSlotActive()
        viewModel.sizeSheetVisibleFlag.value = isWishlistEnabled
        viewModel.lifecycleTracker.trackPlpPartialView()
    }
}

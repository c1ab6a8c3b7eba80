/*
 * For each style in a bundle, sends one favourite request for its item number. It calls
 * mapResponse when isFavourite is true and sendRequest otherwise.
 */
package totalplatform.features.pdp.viewmodel

import favourite.models.FavouriteRequest
import pricing.local.BundleConfiguration

class ToggleBundleFavouriteCoroutine(
    private val bundleConfiguration: BundleConfiguration,
    private val isFavourite: Boolean,
    private val model: BundlePdpViewModel,
) {
    suspend fun run() {
        for (sc in bundleConfiguration.styleConfigurations) {
            // Every style's request uses the same option code and no wrapped favourite.
            val request = FavouriteRequest(itemNumber = sc.itemNumber, optionCode = "-1", wrappedFavourite = null)
            if (isFavourite) model.favouritesAgent.mapResponse(request)
            else model.favouritesAgent.sendRequest(request)
        }
    }
}

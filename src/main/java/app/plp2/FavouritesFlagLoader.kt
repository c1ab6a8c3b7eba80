/*
 * Stores one combined boolean in plpConfig.plpHeroBannerEnabled, true only when both favourites
 * flags are on and analytics consent allows core app functionality.
 */
package app.plp2

import app.consent.ConsentBucket
import app.consent.isAllowed

class FavouritesFlagLoader(
    private val plpConfig: PlpConfig,
) {

    /**
     * Fetch the flags for Favourites Integration
     */
    suspend operator fun invoke() {
        plpConfig.plpHeroBannerEnabled =
            plpConfig.flagClient.getBoolean("app.favourites.is-enabled", false).let { isEnabled ->
                if (!isEnabled) return@let false
                // This flag is fetched only when the first flag is true, and the consent check
                // runs only when this flag is also true.
                plpConfig.flagClient.getBoolean("app.favouritingonplp.is-enabled", false) &&
                        isAllowed(plpConfig.analytics, ConsentBucket.CoreAppFunctionality)
            }
    }
}

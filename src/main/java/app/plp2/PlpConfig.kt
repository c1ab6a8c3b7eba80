/*
 * PlpConfig gathers the feature flag values a product list page reads, starting each at false and
 * filling them in from coroutines launched on the IO dispatcher while the object is built. Simple
 * flags are read straight from featureFlags by key with a false default. Other values are left to
 * loader classes that receive this instance and run in their own coroutines. One coroutine fetches
 * the enriched filtering configuration and checks whether the category named at the end of
 * criteriaUrl appears in it. Nothing waits for these coroutines, so a value read soon after
 * construction may still be its default.
 */
package app.plp2

import app.appcontrol.AppControlState
import app.appcontrol.FlagsStore
import app.evvoro.api.FeatureFlags
import app.consent.ConsentManager
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation3.PageType
import app.registry.EnrichFilters
import app.registry.SearchCategoryThumbnail

class PlpConfig(
    val criteriaUrl: String,
    val pageType: PageType,
    val featureFlags: FeatureFlags,
    val consentManager: ConsentManager,
) {
    val batchSize = 12

    /** The flag client and consent manager under the names the flag loaders read. */
    val flagClient: FeatureFlags get() = featureFlags
    val analytics: ConsentManager get() = consentManager

    /**
     * The private setter means only the coroutines started in init can change this value.
     */
    var nextUkCloudSaleClearanceEnabled = false
        private set

    var nextUkClearanceFullPdpEnabled = false
        private set

    var nextUkSaleFullPdpEnabled = false
        private set

    var plpSortFilterIconsEnabled = false
        private set

    var plpSearchBannersEnabled = false
        private set

    var ratingsOnPlpEnabled = false
        private set

    var brandTitleOnPlpEnabled = false
        private set

    var plpFitsOverlayEnabled = false
        private set

    var plpNewInOverlayEnabled = false
        private set

    /**
     * These values have public setters and are never assigned in init, so they stay false or empty
     * unless code outside this class sets them.
     */
    var plpTopBannerEnabled = false
    var plpHeroBannerEnabled = false
    var plpSaleBannerEnabled = false
    var criteriaMatched = false
    var plpFilterBannerEnabled = false
    var plpEnrichedBannerEnabled = false
    var uspBannerFragmentId: String = ""
    var enrichedFilters: List<SearchCategoryThumbnail> = emptyList()

    /** The usp banner fragment id under the name its loader writes. */
    var searchQuery: String
        get() = uspBannerFragmentId
        set(value) { uspBannerFragmentId = value }
    var conversationalSearchBannersEnabled = false
        private set

    var seasonsAlreZaEnabled = false
        private set

    init {
        // The scope is local to init, so each launch runs on its own and the values arrive in no
        // fixed order.
        val scope = CoroutineScope(Dispatchers.IO)

        scope.launch {
            nextUkCloudSaleClearanceEnabled =
                featureFlags.getBoolean("app.nextukcloudsaleclearanceplpaddtobag.is-enabled", false)
        }

        scope.launch {
            nextUkClearanceFullPdpEnabled =
                featureFlags.getBoolean("app.nextukclearancefullpdp.is-enabled", false)
        }

        scope.launch {
            nextUkSaleFullPdpEnabled =
                featureFlags.getBoolean("app.nextuksalefullpdp.is-enabled", false)
        }

        scope.launch {
            plpSortFilterIconsEnabled =
                featureFlags.getBoolean("app.plpsortfiltericons.is-enabled", false)
        }

        scope.launch {
            plpSearchBannersEnabled =
                featureFlags.getBoolean("app.plpsearchbanners.is-enabled", false)
        }

        scope.launch {
            // Ratings are shown only when the flag is on and the app is not in the seasons realm,
            // so an enabled flag alone is not enough.
            ratingsOnPlpEnabled = featureFlags.getBoolean("app.ratingsonplp.is-enabled", false) &&
                    AppControlState.isSeasonsRealm().not()
        }

        scope.launch {
            brandTitleOnPlpEnabled =
                featureFlags.getBoolean("app.brandtitleonplp.is-enabled", false)
        }

        scope.launch {
            plpFitsOverlayEnabled = featureFlags.getBoolean("app.plpfitsoverlay.is-enabled", false)
        }

        scope.launch {
            plpNewInOverlayEnabled =
                featureFlags.getBoolean("app.plpnewinoverlay.is-enabled", false)
        }

        // Each loader is built with this instance and invoked as a function inside its own
        // coroutine.
        scope.launch(
            block = { DiscountSashFlagLoader(this@PlpConfig)() },
        )

        scope.launch(
            block = { FavouritesFlagLoader(this@PlpConfig)() },
        )

        scope.launch(
            block = { FurtherReductionsFlagLoader(this@PlpConfig)() },
        )

        scope.launch(
            block = { BundlePdpFlagLoader(this@PlpConfig)() },
        )

        scope.launch(
            block = { GlobalUspBannerFlagLoader(this@PlpConfig)() },
        )

        scope.launch(
            block = { UspBannerFragmentIdLoader(this@PlpConfig)() },
        )

        scope.launch {
            conversationalSearchBannersEnabled =
                featureFlags.getBoolean("app.plpconversationalsearchbanners.is-enabled", false)
        }
        scope.launch {
            val enrichFilters = featureFlags.getSerializable(
                "app.configuration.enrichedplpfiltering",
                EnrichFilters.serializer(),
                EnrichFilters()
            )
            // If the flag service has no value for this key, this list comes from the default
            // EnrichFilters().
            enrichedFilters = enrichFilters.searchCategoryThumbnails
            val query = criteriaUrl
            // Worked example: "/shop/men/shirts-123" loses its leading "/" and then "shop/", which
            // gives "men/shirts-123". Its last segment is "shirts-123". An empty criteriaUrl
            // yields "".
            val last: CharSequence = query.removePrefix("/").removePrefix("shop/").split("/").last()

            // Drop a trailing numeric id such as "-123" or "-_123"
            val matchPattern = Pattern.compile("-_?\\d+$")
            val matcher = matchPattern.matcher(last)
            // Continuing the example, "shirts-123" becomes "shirts". The "$" anchor means a number
            // in the middle of the segment is kept.
            val replaceAll = matcher.replaceAll("")
            // The match is exact against each configured URL list. It is true if any config lists
            // the stripped segment, and false when there are no configs.
            criteriaMatched =
                enrichFilters.searchCategoryHorizontalFilterConfigs.any {
                    it.searchCategoryHorizontalFilterUrls.contains(replaceAll)
                }
        }

        scope.launch {
            seasonsAlreZaEnabled =
                featureFlags.getBoolean("app.seasonsstoreinstore.is-enabled", false)
        }
    }

    companion object {

        /**
         * This reads the current value from the shared FlagsStore, so it needs no PlpConfig
         * instance.
         */
        fun isFlagEnabled(): Boolean = FlagsStore.appTryOnQuickLookAIMClothingFlag.value

        /** While set, only sofa and upholstery category paths open the category product list. */
        fun isCatPlpRestricted(): Boolean = FlagsStore.catPlpRestrictedFlag.value

    }

}

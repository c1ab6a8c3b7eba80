package welviza

import app.evvoro.api.ConfigFetcher
import app.evvoro.api.FeatureFlags
import app.cms.modules.ThreeStepConfig
import app.consent.ConsentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import product.models.TaglineSizeConfig

/**
 * Each setting starts at its default and is overwritten once its own launch in init finishes, so
 * reads right after construction see the defaults.
 */
public class WelviZa(
    val settings: FeatureFlags,
    val dataStore: ConfigFetcher,
    val coroutineScope: ConsentManager
) : WelviZaView {
    override var isColourSwatchesEnabled: Boolean = false
    override var isImageColourWaysEnabled: Boolean = false
    override var isPricePerItemEnabled: Boolean = false
    override var isSizeGuideEnabled: Boolean = false
    override var isOrderColourFirstEnabled: Boolean = false
    override var isStoreAvailabilityEnabled: Boolean = false
    override var isCategoryPillsEnabled: Boolean = false
    override var isSocialPdpEnabled: Boolean = false
    override var isInactiveFitOnUnavailableColourEnabled: Boolean = false
    override var isEarlySaleActive: Boolean = false
    override var isSelectorsWhiteBackgroundEnabled: Boolean = false
    override var isPersonalisationEnabled: Boolean = false
    override var isRangeTitleOnPdpEnabled: Boolean = false
    override var isCareAndFabricSectionEnabled: Boolean = false
    /**
     * Reading this before the launch that sets it finishes throws
     * UninitializedPropertyAccessException, unlike the other settings, which start with a default.
     */
    override lateinit var clientInfoContent: String
    override var isCostPerUnitEnabled: Boolean = false
    override var isBundleEnabled: Boolean = false
    override var isDeliveryInfoEnabled: Boolean = false
    override var isRecentlyViewedEnabled: Boolean = false
    override var isTaglineSizingEnabled: Boolean = false
    override var isCompleteTheLookEnabled: Boolean = false
    override var isImageZoomEnabled: Boolean = false
    override var isShareButtonEnabled: Boolean = false
    override var isProductCodeVisible: Boolean = false
    override var isStockCheckerEnabled: Boolean = false
    override var isVatIncludedShown: Boolean = false
    override var isReviewsEnabled: Boolean = false
    override var isWishlistEnabled: Boolean = false
    override var isVideoEnabled: Boolean = false
    override var isFitFinderEnabled: Boolean = false
    override var isEgiftEnabled: Boolean = false
    override var isQuickAddEnabled: Boolean = false
    override var isRecommendationsEnabled: Boolean = false
    override var maxVisibleSwatches: Int = 5
    override var maxVisibleBadges: Int = 3
    override var titleAlignment: String = "centered"
    override var defaultTab: String = "summary"
    override var isBreadcrumbsEnabled: Boolean = true
    override var egiftProductId: String = ""
    override var deliveryMessage: String = ""
    override var shareItemPosition: String = ""
    override var vatIncludedLocalisation: String = ""
    override var returnsMessage: String = ""
    override var promoMessage: String = ""
    override var threeStepConfig: ThreeStepConfig = ThreeStepConfig(0)
    override var stockMessage: String = ""
    override var badgeText: String = ""
    override var recommendationsLimit: Int = 12
    override var layoutSource: String = "components"
    override var flowConfig: TaglineSizeConfig = TaglineSizeConfig(null)

    init {
        // Every setting is fetched asynchronously on the IO dispatcher and stored once it arrives.
        val scope = CoroutineScope(Dispatchers.IO)
        // These launches run concurrently with no ordering among them, so no setting may depend on
        // another having loaded first.
        scope.launch(block = ShareItemPositionLoader(this, null) as suspend CoroutineScope.() -> Unit)
        scope.launch(block = WelviZaLoader(this, null) as suspend CoroutineScope.() -> Unit)
        scope.launch(block = PdpEgiftConfigLoader(this, null) as suspend CoroutineScope.() -> Unit)
        scope.launch {
            // The fallback passed here matches the field's default, so a missing key leaves the
            // value unchanged.
            isRangeTitleOnPdpEnabled = settings.getBoolean("app.rangetitleonpdp.is-enabled", false)
        }
        scope.launch {
            isCareAndFabricSectionEnabled = settings.getBoolean("app.pdpcareandfabricsection.is-enabled", false)
        }
        scope.launch {
            // An empty fallback means a missing key still sets the property, so it is readable
            // after this completes even without the key.
            clientInfoContent = settings.getString("app.pdp.clientinfocontent", "")
        }
        scope.launch {
            // The flag and its localised text load separately, so the flag can be true while
            // vatIncludedLocalisation is still empty.
            isVatIncludedShown = settings.getBoolean("app.showvatincluded.is-enabled", false)
        }
        scope.launch {
            vatIncludedLocalisation = settings.getString("app.configuration.vatincludedlocalisation", "")
        }
        scope.launch {
            isCostPerUnitEnabled = settings.getBoolean("app.costperunit.is-enabled", false)
        }
        scope.launch(block = ImageColourWaysLoader(this, null) as suspend CoroutineScope.() -> Unit)
        scope.launch(block = PricePerItemLoader(this, null) as suspend CoroutineScope.() -> Unit)
        scope.launch(block = PdpOrderColorFirstLoader(this, null) as suspend CoroutineScope.() -> Unit)
        scope.launch(block = PdpSelectorsWhiteBackgroundLoader(this, null) as suspend CoroutineScope.() -> Unit)
        scope.launch(block = ShowInactiveFitWhenColorUnavailableLoader(this, null) as suspend CoroutineScope.() -> Unit)
        // The flag and the config below are set by separate coroutines in no set order, so
        // isTaglineSizingEnabled can be true while flowConfig is still TaglineSizeConfig(null).
        scope.launch(block = TaglineSizingFlagLoader(this, null) as suspend CoroutineScope.() -> Unit)
        scope.launch(block = TaglineSizingConfigLoader(this, null) as suspend CoroutineScope.() -> Unit)
    }
}

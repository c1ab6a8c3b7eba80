/*
 * Holds product detail page display settings as mutable properties with fixed starting values, and
 * on construction starts background coroutines that overwrite them. Some values are read directly
 * from the FeatureFlags source with a fallback that equals the field's starting value. The rest
 * are handled by loader classes that receive this instance. No coroutine is awaited, so callers
 * see defaults until each write lands, and the writes finish in no fixed order.
 */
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
 * Each setting lives in a public var that starts at a fixed default and can later be replaced from
 * a background thread; settings is the only constructor value this class reads directly.
 */
public class WelviZa(
    val settings: FeatureFlags,
    val dataStore: ConfigFetcher,
    val coroutineScope: ConsentManager
) : WelviZaView {
    /**
     * Until a coroutine replaces them, readers during startup see 5 colour chips, 3 fit chips, and
     * the positions "centered" and "summary".
     */
    override var colourChipLimit: Int = 5
    override var fitChipLimit: Int = 3
    override var pagerIndicatorPosition: String = "centered"
    override var itemNumberPosition: String = "summary"
    override var isStickyAddToBagEnabled: Boolean = false
    override var isVideoEnabled: Boolean = true
    /**
     * This class never assigns these templates directly, so they stay empty unless a loader handed
     * this instance, or another holder of the var, writes them.
     */
    override var videoUrlTemplate: String = ""
    override var videoPreviewUrlTemplate: String = ""
    override var isZoomIconOverlayEnabled: Boolean = false
    override var sizeGuideUrlTemplate: String = ""
    override var isRatingsEnabled: Boolean = false
    override var isFavouriteOnPdpEnabled: Boolean = false
    override var isFavouriteInSizeSheetEnabled: Boolean = false
    override var isJalviVoEnabled: Boolean = false
    override var isDranoToBuyEnabled: Boolean = false
    override var m2mGatewayUrl: String = ""
    override var flowersGatewayUrl: String = ""
    override var isSizeGuideAvailabilityEnabled: Boolean = false
    override var isCmsBannerEnabled: Boolean = false
    override var isCmsBannerBottomPosition: Boolean = false
    override var bannerConfig: ThreeStepConfig = ThreeStepConfig()
    override var personalisedItemsRealtimeUrl: String = ""
    override var personalisedItemsGatewayUrl: String = ""
    override var isEnhancedIndicatorsEnabled: Boolean = false
    override var isPriceHistoryEnabled: Boolean = false
    override var isColourDropdownAndChipsEnabled: Boolean = false
    override var isShareItemEnabled: Boolean = false
    override var isSaleEventWishlistEnabled: Boolean = false
    override var isCountdownTimersEnabled: Boolean = false
    override var isCategoryPillsEnabled: Boolean = false
    override var isSocialPdpEnabled: Boolean = false
    override var isDeliveryMessageOverrideEnabled: Boolean = false
    override var isEarlySaleActive: Boolean = false
    override var isSplitSizingEnabled: Boolean = false
    /**
     * The starting limit is 12 chips, separate from the colour and fit limits above.
     */
    override var splitSizingChipLimit: Int = 12
    override var isImageColourWaysEnabled: Boolean = false
    override var isEgiftCardPdpEnabled: Boolean = false
    override var isOrderColourFirstEnabled: Boolean = false
    override var isSelectorsWhiteBackgroundEnabled: Boolean = false
    override var isPricePerItemEnabled: Boolean = false
    override var shareItemPosition: String = "components"
    override var isInactiveFitOnUnavailableColourEnabled: Boolean = false
    override var taglineSizing: TaglineSizeConfig = TaglineSizeConfig()
    override var isTaglineSizingEnabled: Boolean = false
    override var isRangeTitleOnPdpEnabled: Boolean = false
    override var isCareAndFabricSectionEnabled: Boolean = false
    override var clientInfoContent: String = ""
    override var isVatIncludedShown: Boolean = false
    override var vatIncludedLocalisation: String = ""
    override var isCostPerUnitEnabled: Boolean = false

    init {
        // Every setting is fetched asynchronously on the IO dispatcher and stored once it arrives.
        val scope = CoroutineScope(Dispatchers.IO)
        // Loaders get this instance and write its properties themselves, and which properties they
        // write is decided inside each loader.
        scope.launch { ShareItemPositionLoader(this@WelviZa).load() }
        scope.launch { WelviZaLoader(this@WelviZa).load() }
        scope.launch { PdpEgiftConfigLoader(this@WelviZa).load() }
        scope.launch {
            // The fallback passed is false, the field's own starting value, so falling back leaves
            // the visible value unchanged.
            isRangeTitleOnPdpEnabled = settings.getBoolean("app.rangetitleonpdp.is-enabled", false)
        }
        scope.launch {
            isCareAndFabricSectionEnabled = settings.getBoolean("app.pdpcareandfabricsection.is-enabled", false)
        }
        scope.launch {
            // The string reads follow the same rule, with "" as the fallback, matching the initial
            // value.
            clientInfoContent = settings.getString("app.pdp.clientinfocontent", "")
        }
        scope.launch {
            isVatIncludedShown = settings.getBoolean("app.showvatincluded.is-enabled", false)
        }
        scope.launch {
            vatIncludedLocalisation = settings.getString("app.configuration.vatincludedlocalisation", "")
        }
        scope.launch {
            isCostPerUnitEnabled = settings.getBoolean("app.costperunit.is-enabled", false)
        }
        // These five loaders run concurrently with the direct flag reads above, and nothing orders
        // them against each other.
        scope.launch { ImageColourWaysLoader(this@WelviZa).load() }
        scope.launch { PricePerItemLoader(this@WelviZa).load() }
        scope.launch { PdpOrderColorFirstLoader(this@WelviZa).load() }
        scope.launch { PdpSelectorsWhiteBackgroundLoader(this@WelviZa).load() }
        scope.launch { ShowInactiveFitWhenColorUnavailableLoader(this@WelviZa).load() }
        // The flag and the config below are set by separate coroutines in no set order, so
        // isTaglineSizingEnabled can be true while taglineSizing is still TaglineSizeConfig().
        scope.launch { TaglineSizingFlagLoader(this@WelviZa).load() }
        // Although it is launched last, this loader can finish before or after the flag loader
        // above.
        scope.launch { TaglineSizingConfigLoader(this@WelviZa).load() }
    }
}

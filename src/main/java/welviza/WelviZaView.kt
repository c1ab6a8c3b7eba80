/*
 * Declares read-only product page settings: chip limits, position strings, URL templates and
 * feature flags. Only getters are declared, so code holding this type cannot change the values
 * through it. Several properties match the names that the loaders assign on WelviZa, with each
 * loader copying one settings value.
 */
package welviza

import app.cms.modules.ThreeStepConfig
import product.models.TaglineSizeConfig

interface WelviZaView {
    val colourChipLimit: Int
    val fitChipLimit: Int
    val pagerIndicatorPosition: String
    val itemNumberPosition: String
    val isStickyAddToBagEnabled: Boolean
    val isVideoEnabled: Boolean
    val videoUrlTemplate: String
    val videoPreviewUrlTemplate: String
    val isZoomIconOverlayEnabled: Boolean
    val sizeGuideUrlTemplate: String
    val isRatingsEnabled: Boolean
    val isFavouriteOnPdpEnabled: Boolean
    val isFavouriteInSizeSheetEnabled: Boolean
    val isJalviVoEnabled: Boolean
    val isDranoToBuyEnabled: Boolean
    val m2mGatewayUrl: String
    val flowersGatewayUrl: String
    val isSizeGuideAvailabilityEnabled: Boolean
    val isCmsBannerEnabled: Boolean
    val isCmsBannerBottomPosition: Boolean
    val bannerConfig: ThreeStepConfig
    val personalisedItemsRealtimeUrl: String
    val personalisedItemsGatewayUrl: String
    val isEnhancedIndicatorsEnabled: Boolean
    val isPriceHistoryEnabled: Boolean
    val isColourDropdownAndChipsEnabled: Boolean
    val isShareItemEnabled: Boolean
    val isSaleEventWishlistEnabled: Boolean
    val isCountdownTimersEnabled: Boolean
    val isCategoryPillsEnabled: Boolean
    val isSocialPdpEnabled: Boolean
    val isDeliveryMessageOverrideEnabled: Boolean
    val isEarlySaleActive: Boolean
    val isSplitSizingEnabled: Boolean
    val splitSizingChipLimit: Int
    val isImageColourWaysEnabled: Boolean
    val isEgiftCardPdpEnabled: Boolean
    val isOrderColourFirstEnabled: Boolean
    val isSelectorsWhiteBackgroundEnabled: Boolean
    val isPricePerItemEnabled: Boolean
    /**
     * Free-form string, not an enum; ShareItemPositionLoader falls back to "components", so
     * consumers should handle that value.
     */
    val shareItemPosition: String
    val isInactiveFitOnUnavailableColourEnabled: Boolean
    /**
     * The type is non-null because TaglineSizingConfigLoader passes a default-constructed
     * TaglineSizeConfig as its fallback.
     */
    val taglineSizing: TaglineSizeConfig
    /**
     * Set by its own loader, apart from taglineSizing, so a sizing config can be present while
     * this flag is still false.
     */
    val isTaglineSizingEnabled: Boolean
    val isRangeTitleOnPdpEnabled: Boolean
    val isCareAndFabricSectionEnabled: Boolean
    val clientInfoContent: String
    val isVatIncludedShown: Boolean
    val vatIncludedLocalisation: String
    val isCostPerUnitEnabled: Boolean
}

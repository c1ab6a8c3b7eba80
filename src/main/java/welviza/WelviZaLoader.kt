/*
 * Fills the product page fields of a shared WelviZa object, mostly by reading typed values from
 * its settings store, each read carrying its own fallback. The two favourite flags combine two
 * settings switches with a consent check made through the object's coroutine scope. One flag, the
 * early sale state, is taken from the object's data store instead of the settings. Nothing is
 * returned; results exist only as the fields written on config.
 */
package welviza

import app.cms.modules.ThreeStepConfig
import app.consent.ConsentBucket
import app.consent.isAllowed

/**
 * Copies remote settings into WelviZa fields, using each call's fallback when a key has no
 * value.
 */
class WelviZaLoader(
    private val config: WelviZa
) {
    /**
     * Each value is written to config as soon as it is read, so if a later read throws, the fields
     * already set keep their new values and the rest keep whatever they held before.
     */
    suspend fun load() {
        val settings = config.settings
        // This scope is used only for the consent checks on the two favourite flags.
        val scope = config.coroutineScope

        // getInt takes the fallback first and the key second, the reverse of getString and
        // getBoolean, so 5 is the fallback chip count here.
        config.colourChipLimit = settings.getInt(5, "app.configuration.pdpcolorchipcount")
        config.fitChipLimit = settings.getInt(3, "app.configuration.pdpfitchipcount")
        config.pagerIndicatorPosition = settings.getString("app.configuration.carousel-indicator-alignment", "centered")
        config.itemNumberPosition = settings.getString("app.configuration.pdp-itemnumber-position", "summary")
        config.isStickyAddToBagEnabled = settings.getBoolean("app.stickyaddtobag.is-enabled", false)
        config.isVideoEnabled = settings.getBoolean("app.videoonpdp.is-enabled", true)
        // The empty-string fallbacks leave the video and size guide templates blank when their
        // keys have no value.
        config.videoUrlTemplate = settings.getString("app.configuration.videourl", "")
        config.videoPreviewUrlTemplate = settings.getString("app.configuration.videothumbnailurl", "")
        config.isZoomIconOverlayEnabled = settings.getBoolean("app.pdpzoomiconoverlay.is-enabled", false)
        config.sizeGuideUrlTemplate = settings.getString("app.configuration.sizingguidefallbackurl", "")
        config.isRatingsEnabled = settings.getBoolean("app.ratingsonpdp.is-enabled", false)
        // True only when the shared favourites switch, the page-specific switch and core app
        // functionality consent all allow it; && stops at the first false, so with favourites off
        // neither the second key nor consent is checked.
        config.isFavouriteOnPdpEnabled = settings.getBoolean("app.favourites.is-enabled", false) &&
                settings.getBoolean("app.favouriteonpdp.is-enabled", false) &&
                scope.isAllowed(ConsentBucket.CoreAppFunctionality)
        // Uses the same favourites switch and consent gate as above with the size sheet overlay
        // key; the switch and consent are evaluated again rather than reused.
        config.isFavouriteInSizeSheetEnabled = settings.getBoolean("app.favourites.is-enabled", false) &&
                settings.getBoolean("app.pdpfavouriteoverlay.is-enabled", false) &&
                scope.isAllowed(ConsentBucket.CoreAppFunctionality)
        config.isJalviVoEnabled = settings.getBoolean("app.jalvivo.is-enabled", false)
        config.isDranoToBuyEnabled = settings.getBoolean("app.personaliseditems.is-enabled", false)

        // The fallback URL templates keep their bracketed and GUID placeholders as literal text;
        // this loader fills none of them in.
        config.m2mGatewayUrl = settings.getString(
            "app.configuration.m2mcurtainsandblindscustomgatewayurl",
            "https://configurator.example/s/app/shop_m2m/en_GB/page-m2m.html#p=[[[ITEMID]]]&guid=GUID_PLACEHOLDER&meo=[[[SITEURL]]]&mei=[[[RANDOM]]]"
        )
        config.flowersGatewayUrl = settings.getString(
            "app.flowers.customgatewayurl",
            "https://configurator.example/s/app/shop_fg/en_GB/page-fg.html#p=[[[ITEMID]]]&r=2d-canvas&guid=GUID_PLACEHOLDER&meo=[[[SITEURL]]]&mei=[[[RANDOM]]]"
        )
        config.isSizeGuideAvailabilityEnabled = settings.getBoolean("app.checksizingguideavailibility.is-enabled", false)
        config.isCmsBannerEnabled = settings.getBoolean("app.pdpcmsaccordionbanner.is-enabled", false)
        config.isCmsBannerBottomPosition = settings.getBoolean("app.pdpcmscontentbannerbottomposition.is-enabled", false)
        // Falls back to ThreeStepConfig() when the key has no value.
        config.bannerConfig = settings.getSerializable(
            "app.configuration.cmsthreestepmodulecolours",
            ThreeStepConfig.serializer(),
            ThreeStepConfig()
        )
        config.personalisedItemsRealtimeUrl = settings.getString(
            "app.personaliseditems.realtimeurl",
            "https://configurator.example/s/app/shop_mobile/en_GB/page-realtime.html#p=[[[ITEMID]]]&r=2d-canvas&guid=GUID_PLACEHOLDER&return=[[[CLOSEIFRAMECALLBACK]]]&css=https://cdn.shop.example/content/css/personalised-gifts-sandbox/mobile-preview-redesign.css&ep3dUrl=[[[CALLBACKURL]]]"
        )
        config.personalisedItemsGatewayUrl = settings.getString(
            "app.personaliseditems.customgatewayurl",
            "https://configurator.example/s/app/nopreview2/en_SHOP/page-gateway.html#r=2d-canvas&guid=GUID_PLACEHOLDER&p=[[[ITEMID]]]&ep3dUrl=[[[CALLBACKURL]]]"
        )
        config.isEnhancedIndicatorsEnabled = settings.getBoolean("app.enhancedpdpcarouselindicator.is-enabled", false)
        config.isPriceHistoryEnabled = settings.getBoolean("app.pdppricehistory.is-enabled", false)
        config.isColourDropdownAndChipsEnabled = settings.getBoolean("app.showcolourdropdownandchips.is-enabled", false)
        config.isShareItemEnabled = settings.getBoolean("app.pdpshareitem.is-enabled", false)
        config.isSaleEventWishlistEnabled = settings.getBoolean("app.saleeventwishlist.is-enabled", false)
        config.isCountdownTimersEnabled = settings.getBoolean("app.pdpcountdowntimers.is-enabled", false)
        config.isCategoryPillsEnabled = settings.getBoolean("app.pdpcategorypills.is-enabled", false)
        config.isSocialPdpEnabled = settings.getBoolean("app.socialpdp.is-enabled", false)
        config.isDeliveryMessageOverrideEnabled = settings.getBoolean("app.deliverymessageoverride.is-enabled", false)
        // Unlike the other fields, this comes from the data store rather than settings and gets no
        // fallback here.
        config.isEarlySaleActive = config.dataStore.fetchConfig()
        config.isSplitSizingEnabled = settings.getBoolean("app.pdpsplitsizes.is-enabled", false)
        // Again fallback first: 12 split size chips when the key has no value.
        config.splitSizingChipLimit = settings.getInt(12, "app.configuration.pdpsplitsizechiplimit")
    }
}

package welviza

import app.cms.modules.ThreeStepConfig
import app.consent.ConsentBucket
import consent.isAllowed

/**
 * Copies remote settings into WelviZa fields, using each call's fallback when a key has no
 * value.
 */
class WelviZaLoader(
    private val config: WelviZa
) {
    suspend fun load() {
        val settings = config.settings
        val scope = config.coroutineScope

        // getInt takes the default first and the key second, the reverse of getString and
        // getBoolean.
        config.maxColumns = settings.getInt(5, "app.configuration.pdpcolorchipcount")
        config.maxRows = settings.getInt(3, "app.configuration.pdpfitchipcount")
        config.alignment = settings.getString("app.configuration.carousel-indicator-alignment", "centered")
        config.viewStyle = settings.getString("app.configuration.pdp-itemnumber-position", "summary")
        config.showTitle = settings.getBoolean("app.stickyaddtobag.is-enabled", false)
        config.showHeader = settings.getBoolean("app.videoonpdp.is-enabled", true)
        config.subtitle = settings.getString("app.configuration.videourl", "")
        config.description = settings.getString("app.configuration.videothumbnailurl", "")
        config.showPromo = settings.getBoolean("app.pdpzoomiconoverlay.is-enabled", false)
        config.brandName = settings.getString("app.configuration.sizingguidefallbackurl", "")
        config.showRating = settings.getBoolean("app.ratingsonpdp.is-enabled", false)
        // All three must hold. The consent check runs only when both flags are on, because &&
        // short-circuits.
        config.showCompare = settings.getBoolean("app.favourites.is-enabled", false) &&
                settings.getBoolean("app.favouriteonpdp.is-enabled", false) &&
                scope.isAllowed(ConsentBucket.CoreAppFunctionality)
        // Shares the favourites master switch and consent check with showCompare. Only the second
        // flag differs.
        config.showSizeGuide = settings.getBoolean("app.favourites.is-enabled", false) &&
                settings.getBoolean("app.pdpfavouriteoverlay.is-enabled", false) &&
                scope.isAllowed(ConsentBucket.CoreAppFunctionality)
        config.showLinks = settings.getBoolean("app.jalvivo.is-enabled", false)
        config.showTabs = settings.getBoolean("app.personaliseditems.is-enabled", false)

        // Fallback URL templates keep their [[[...]]] tokens and GUID_PLACEHOLDER unreplaced here.
        config.title = settings.getString(
            "app.configuration.m2mcurtainsandblindscustomgatewayurl",
            "https://configurator.example/s/app/shop_m2m/en_GB/page-m2m.html#p=[[[ITEMID]]]&guid=GUID_PLACEHOLDER&meo=[[[SITEURL]]]&mei=[[[RANDOM]]]"
        )
        config.caption = settings.getString(
            "app.flowers.customgatewayurl",
            "https://configurator.example/s/app/shop_fg/en_GB/page-fg.html#p=[[[ITEMID]]]&r=2d-canvas&guid=GUID_PLACEHOLDER&meo=[[[SITEURL]]]&mei=[[[RANDOM]]]"
        )
        config.showWishlist = settings.getBoolean("app.checksizingguideavailibility.is-enabled", false)
        config.showShare = settings.getBoolean("app.pdpcmsaccordionbanner.is-enabled", false)
        config.showDetails = settings.getBoolean("app.pdpcmscontentbannerbottomposition.is-enabled", false)
        // Falls back to ThreeStepConfig(0) when the key has no value.
        config.sections = settings.getSerializable(
            "app.configuration.cmsthreestepmodulecolours",
            ThreeStepConfig.serializer(),
            ThreeStepConfig(0)
        )
        config.footer = settings.getString(
            "app.personaliseditems.realtimeurl",
            "https://configurator.example/s/app/shop_mobile/en_GB/page-realtime.html#p=[[[ITEMID]]]&r=2d-canvas&guid=GUID_PLACEHOLDER&return=[[[CLOSEIFRAMECALLBACK]]]&css=https://cdn.shop.example/content/css/personalised-gifts-sandbox/mobile-preview-redesign.css&ep3dUrl=[[[CALLBACKURL]]]"
        )
        config.badge = settings.getString(
            "app.personaliseditems.customgatewayurl",
            "https://configurator.example/s/app/nopreview2/en_SHOP/page-gateway.html#r=2d-canvas&guid=GUID_PLACEHOLDER&p=[[[ITEMID]]]&ep3dUrl=[[[CALLBACKURL]]]"
        )
        config.isLoaded = settings.getBoolean("app.enhancedpdpcarouselindicator.is-enabled", false)
        config.showReviews = settings.getBoolean("app.pdppricehistory.is-enabled", false)
        config.showRatings = settings.getBoolean("app.showcolourdropdownandchips.is-enabled", false)
        config.showDelivery = settings.getBoolean("app.pdpshareitem.is-enabled", false)
        config.showStock = settings.getBoolean("app.saleeventwishlist.is-enabled", false)
        config.showPrice = settings.getBoolean("app.pdpcountdowntimers.is-enabled", false)
        config.categoryPillsEnabled = settings.getBoolean("app.pdpcategorypills.is-enabled", false)
        config.socialPdpEnabled = settings.getBoolean("app.socialpdp.is-enabled", false)
        config.showDescription = settings.getBoolean("app.deliverymessageoverride.is-enabled", false)
        // This is the only value read from dataStore rather than settings.
        config.earlySaleActive = config.dataStore.fetchConfig()
        config.showVat = settings.getBoolean("app.pdpsplitsizes.is-enabled", false)
        config.gridSpan = settings.getInt(12, "app.configuration.pdpsplitsizechiplimit")
    }
}

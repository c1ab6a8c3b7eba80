package app.pdp

import app.cms.modules.ContentModule
import app.size.SizeItem
import pricing.local.Coord
import pricing.local.StyleConfiguration

/**
 * The product page's analytics events. [PdpAnalyticsDelegate] sends them; the PDP view models
 * forward to it.
 */
interface PdpAnalyticsTracker {
    fun stopPlpToPdpTimer()
    fun trackAddToBagAnalytics(styleConfiguration: StyleConfiguration, selectedSize: SizeItem?, isBundleItem: Boolean)
    fun trackBannerContentClickedEvents(url: String, modules: ContentModule)
    fun trackBannerOpenedEvents()
    fun trackCategoryPillClicked(pillText: String, position: Int, isExternalLink: Boolean)
    fun trackCategoryPillsPosition(pills: List<String>, isExternalLink: Boolean)
    fun trackColorChangeEvents(colorName: String, colorsCount: Int)
    fun trackCoordChangeEvents(primaryCoord: Coord, selectedCoord: Coord)
    fun trackFitChangeEvents(fitName: String)
    fun trackImageChangedEvents(selection: Int)
    fun trackLoadIFrame(event: String)
    fun trackPdpAppearAnalytics(
        styleConfiguration: StyleConfiguration,
        selectedSize: SizeItem?,
        bannerIds: String? = null,
        isBundleItem: Boolean = false,
        bundleItemNumbers: List<String> = emptyList(),
    )
    fun trackPdpButtonPress(buttonName: String)
    fun trackPriceHistoryOpenedEvents()
    fun trackReadMoreDescriptionOpenedEvents()
    suspend fun trackFenvoDexViewItemEvent(itemNumber: String)
    fun trackReviewDetailsOpenedEvents()
    fun trackReviewStarsOpenedEvents()
    fun trackShareItemOpenEvents()
    fun trackSizeChangeEvents(itemNumber: String, size: SizeItem)
    fun trackSizeDropdownEvents()
    fun trackSizeGuideOpenEvents()
    fun trackSizeOpenFromAddToBagEvents()
    fun trackSplitSizeChangeEvents(itemNumber: String, selection: SizeItem, key: String)
    fun trackStartAddToBagTimer()
    fun trackStopAddToBagTimer()
    fun trackTaglineEvents(taglinePosition: String, message: String)
    fun trackUpdateFavouritesAnalytics(
        styleConfiguration: StyleConfiguration,
        selectedSize: SizeItem?,
        didAddToFavourites: Boolean,
        isBundleItem: Boolean,
    )
    fun trackVideoAnalytics(param: String)
}

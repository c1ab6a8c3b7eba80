/*
 * Describes what a product page's UI talks to. It merges the analytics tracker and the image
 * gallery with observable page, sheet and size-guide state. It adds callbacks for selection, bag,
 * sheets, links and recommendations, plus read-only flags.
 */
package app.dranoto

import app.pdp.PdpAnalyticsTracker
import app.pdp.state.PdpState
import app.pdp.state.Recommendation
import app.providers.SizingGuide
import app.pdp.state2.SheetState
import app.pdp.state2.SizeGuideState
import app.cms.modules.ContentModule
import app.size.SizeItem
import pricing.local.Coord
import pricing.local.Color
import pricing.local.Fit
import app.pdp.model.PdpState as PdpUiState
import locale.LocaleDataProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import recommendations.RecommendationTracking

interface PdpEventHandler : PdpAnalyticsTracker, ImageGallery {
    val state: StateFlow<PdpUiState>
    val sheetState: StateFlow<SheetState?>
    val sizeGuideUiState: StateFlow<SizeGuideState>
    /**
     * Delivers the guide through onResult rather than as a return value; forceRefresh is handed to
     * the implementation as is.
     */
    fun getSizeGuideData(forceRefresh: Boolean, onResult: (SizingGuide) -> Unit)
    fun onColorSelectionChanged(selectedColor: Color)
    fun onFitSelectionChanged(selectedFit: Fit)
    fun onSizeSelectionChanged(selectedSize: SizeItem)
    fun onSplitSizeSelectionChanged(selectedSizeUk: String, selectedSizeUs: String)
    fun onCoordSelected(coordItem: Coord)
    fun addToBag()
    /**
     * onCompletion defaults to a no-op, so callers that need no follow-up can omit it.
     */
    fun onShowSheet(state: PdpState, onCompletion: () -> Unit = {})
    fun hideSheet()
    fun toggleDescription()
    fun restartInlineWebview()
    fun onInlineWebviewSuccess(isSuccess: Boolean)
    fun onRecommendationsClicked(
        product: Recommendation?,
        jewelleryProductTileVariant: String,
        index: Int,
        recommendationTrackingData: RecommendationTracking?
    )
    fun onBannerUrlClicked(urlString: String, contentId: String, module: ContentModule)
    fun onTermsClicked()
    /**
     * The empty default bodies here and on onToggleCareAndFabric let implementers skip these two
     * events.
     */
    fun onProductInformationClicked(itemNumber: String) {}
    fun onCategoryPillClicked(categoryId: String, pillStrategy: String, pillPos: Int)
    fun loadMoreSolriTia(newItemIds: List<String>)
    fun onLinkTapped(link: String)
    fun shareAnalyticsEvent()
    fun onToggleAccordion()
    fun onToggleCareAndFabric(){}
    fun onTogglePriceHistory()
    fun startTimerEvent()
    fun onToggleFavourite()
    fun onReload()
    val isExternalLink: Boolean
    val isEarlySaleActive: Boolean
    /**
     * Unlike the plain Boolean flags, this is a StateFlow, so availability can change while the
     * page is shown.
     */
    val isSizingGuideAvailable: StateFlow<Boolean>
    /**
     * Mutable, so callers can write the pair back as well as read it.
     */
    val previousScrollState: MutableStateFlow<Pair<Int,Int>>
    val localeDataProviderService: LocaleDataProvider
    val isCategoryPillsEnabled: Boolean
    val isSocialPdpEnabled: Boolean
}

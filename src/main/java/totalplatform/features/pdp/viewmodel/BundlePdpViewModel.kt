package totalplatform.features.pdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.EventRepository
import app.compose.Selection
import app.config.ImageThumbType
import app.dranoto.ImageGallery
import app.dranoto.StyleSelections
import app.evvoro.api.PathBuilder
import app.pdp.CmsBannerContract
import app.pdp.PdpAnalyticsTracker
import app.pdp.mapper.BadgeBuilder
import app.pdp.model.PdpState
import app.player.VideoResolution
import app.recommendations.RecommendationsRepository
import app.size.SizeItem
import app.story.api.StoryResultLoader
import app.sync.SyncOperations
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import media.MediaType
import media.videoThumbnailUrl
import navigation3.NavigationManager
import navigation3.Screen
import pricing.local.BundleConfiguration
import pricing.local.StyleConfiguration
import product.category.ProductCategory
import welviza.WelviZaView

/**
 * The product page of a bundle: the styles of [itemNumbers] loaded together, one size choice per
 * style, added to the bag together. The lead style (the first) carries the page's analytics and
 * banner. The bundle's own images make the page's image gallery, which the full-screen pager and
 * video share through [instanceId].
 */
class BundlePdpViewModel(
    private val itemNumbers: List<String>,
    private val instanceId: String,
    internal val productDataAgent: StoryResultLoader,
    private val imagePatterns: PathBuilder,
    private val welviZa: WelviZaView,
    internal val shoppingBag: SyncOperations,
    internal val favouritesAgent: EventRepository,
    internal val recommendationsDelegate: RecommendationsRepository,
    private val cmsBannerDelegate: CmsBannerContract,
    private val pdpAnalyticsDelegate: PdpAnalyticsTracker,
    private val pdpStateBuilder: BadgeBuilder,
    private val navigationManager: NavigationManager,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(), ImageGallery {

    internal val _state = MutableStateFlow<PdpState>(PdpState.LoadingState)
    val state: StateFlow<PdpState> = _state.asStateFlow()

    /** Each style's choices, by its style number. */
    internal val _styleSelections = LinkedHashMap<String?, StyleSelections>()

    var bundleConfiguration: BundleConfiguration? = null
        private set

    /** The style whose options were changed last; a style reload replaces it. */
    var activeStyleConfiguration: StyleConfiguration? = null

    private var currentImagePagerPosition = 0

    val leadStyleNumber: String?
        get() = bundleConfiguration?.styleConfigurations?.firstOrNull()?.styleNumber

    /** Whether the lead style is among the saved favourites. */
    val isFavourite: Boolean
        get() = favouritesAgent.dispatcher.value.any { it.itemNumber == getMetadataStyleConfiguration()?.itemNumber }

    init {
        viewModelScope.launch(ioDispatcher) {
            (productDataAgent.fetchStories(itemNumbers) as? Result<*>)
                ?.onSuccess { loaded ->
                    val bundle = loaded as BundleConfiguration
                    bundleConfiguration = bundle
                    activeStyleConfiguration = bundle.styleConfigurations.firstOrNull()
                    bundle.styleConfigurations.forEach { style ->
                        // A style with a single size starts with that size chosen.
                        val single = style.sizeOptions.singleOrNull()
                        _styleSelections[style.styleNumber] = StyleSelections(
                            selectedSize = if (single != null) Selection.Selected(single) else Selection.Empty()
                        )
                    }
                    refreshUiState()
                    LoadItemDetailsBannerCoroutine(this@BundlePdpViewModel).run()
                    sendPdpAppearAnalytics()
                    sendFenvoDexViewItemEvent()
                }
                ?.onFailure { _state.value = PdpState.ErrorState }
        }
    }

    /** The style that the page's analytics and banner describe: the lead style. */
    fun getMetadataStyleConfiguration(): StyleConfiguration? =
        bundleConfiguration?.styleConfigurations?.firstOrNull()

    /** Puts a reloaded style (another colour or fit) in the place of the style [styleNumber]. */
    fun updateBundleConfiguration(styleNumber: String, styleConfiguration: StyleConfiguration) {
        val bundle = bundleConfiguration ?: return
        bundleConfiguration = bundle.copy(
            styleConfigurations = bundle.styleConfigurations.map {
                if (it.styleNumber == styleNumber) styleConfiguration else it
            }
        )
    }

    fun refreshUiState() {
        bundleConfiguration?.let { _state.value = buildItemDetailState(it, false) }
    }

    /** Chooses [size] for the style [styleNumber]. */
    fun onSizeSelected(styleNumber: String?, size: SizeItem) {
        _styleSelections.getOrPut(styleNumber) { StyleSelections() }.selectedSize = Selection.Selected(size)
        refreshUiState()
    }

    /** Loads the style [styleNumber] again for the colour or fit whose key is [selectionKey]. */
    fun reloadStyle(styleNumber: String, selectionKey: String) {
        viewModelScope.launch(ioDispatcher) {
            with(ReloadStyleCoroutine(this@BundlePdpViewModel, selectionKey, styleNumber)) { run() }
        }
    }

    /** Adds every style with a chosen size to the bag in one request. */
    fun addToBag() {
        val bundle = bundleConfiguration ?: return
        pdpAnalyticsDelegate.trackStopAddToBagTimer()
        _state.value = buildItemDetailState(bundle, true)
        viewModelScope.launch(ioDispatcher) { BundleAddToBagCoroutine(bundle, this@BundlePdpViewModel).run() }
    }

    /** Adds one style of the bundle with [size] to the bag. */
    fun addStyleToBag(style: StyleConfiguration, size: SizeItem) {
        viewModelScope.launch(ioDispatcher) { AddToBagCoroutine(this@BundlePdpViewModel, style, size)() }
    }

    /** Saves every style of the bundle as a favourite, or removes them all when the lead is saved. */
    fun onToggleFavourite() {
        val bundle = bundleConfiguration ?: return
        val wasFavourite = isFavourite
        getMetadataStyleConfiguration()?.let {
            pdpAnalyticsDelegate.trackUpdateFavouritesAnalytics(it, leadSize(), !wasFavourite, true)
        }
        viewModelScope.launch(ioDispatcher) { ToggleBundleFavouriteCoroutine(bundle, !wasFavourite, this@BundlePdpViewModel).run() }
    }

    internal suspend fun getCmsBanner() {
        val style = getMetadataStyleConfiguration() ?: return
        val bannerId = style.bannerFragmentId
        if (!bannerId.isNullOrBlank() && welviZa.isCmsBannerEnabled) {
            cmsBannerDelegate.fetchCmsBanner(bannerId, style.pricing.priceRange.maxPrice.toString())
        }
    }

    internal fun sendAddToBagAnalytics(size: SizeItem) {
        getMetadataStyleConfiguration()?.let { pdpAnalyticsDelegate.trackAddToBagAnalytics(it, size, true) }
    }

    internal fun sendPdpAppearAnalytics() {
        val bundle = bundleConfiguration ?: return
        val lead = bundle.styleConfigurations.firstOrNull() ?: return
        pdpAnalyticsDelegate.trackPdpAppearAnalytics(
            lead,
            leadSize(),
            cmsBannerDelegate.getBannerIds(),
            true,
            bundle.styleConfigurations.map { it.itemNumber },
        )
    }

    internal fun sendFenvoDexViewItemEvent() {
        val itemNumber = getMetadataStyleConfiguration()?.itemNumber ?: return
        viewModelScope.launch { pdpAnalyticsDelegate.trackFenvoDexViewItemEvent(itemNumber) }
    }

    private fun leadSize(): SizeItem? = _styleSelections[leadStyleNumber]?.selectedSize?.choice

    /** The page: each style's sections in the bundle's order, with that style's size choice. */
    internal fun buildItemDetailState(bundleConfiguration: BundleConfiguration, isAddingToBag: Boolean): PdpState {
        val favourite = MutableStateFlow(isFavourite)
        return PdpState.ItemDetails(
            bundleConfiguration.title,
            bundleConfiguration.styleConfigurations.flatMap { style ->
                pdpStateBuilder.buildBadge(
                    productDetails = style,
                    itemNumber = style.itemNumber,
                    currentImagePagerPosition = currentImagePagerPosition,
                    selectedSize = _styleSelections[style.styleNumber]?.selectedSize ?: Selection.Empty(),
                    isAddToBagLoading = isAddingToBag,
                    isSizingGuideAvailable = false,
                    isFavourite = favourite,
                )
            },
            null,
            null,
            null,
            false,
        )
    }

    internal fun buildItemDetailState(style: StyleConfiguration, isAddingToBag: Boolean): PdpState =
        buildItemDetailState(bundleConfiguration ?: BundleConfiguration(style.imageList, listOf(style), style.title), isAddingToBag)

    private val media get() = bundleConfiguration?.imageList.orEmpty()

    override val zoomImageUrls: List<Pair<String, Boolean>>
        get() = media
            .filter { welviZa.isVideoEnabled || it.type != MediaType.VIDEO }
            .map {
                val isVideo = it.type == MediaType.VIDEO
                val url = if (isVideo) videoThumbnailUrl(welviZa.videoPreviewUrlTemplate, it.id)
                else imagePatterns.buildUrl(ImageThumbType.PRODUCT_ZOOM, it.id)
                url to isVideo
            }

    override val mediaAspectRatio: Float get() = 0.75F

    /** The video's address: the template's "%@" placeholders take the media id, then the flavour. */
    override fun getVideoUrl(index: Int): String? {
        val item = media.getOrNull(index) ?: return null
        return arrayOf(item.id, VideoResolution.HighResBig.value.toString())
            .fold(welviZa.videoUrlTemplate) { url, param -> url.replaceFirst("%@", param) }
    }

    override fun onImagedTapped(index: Int) {
        val item = media.getOrNull(index) ?: return
        when (item.type) {
            MediaType.IMAGE -> navigationManager.navigate(screen = Screen.ImagePagerFullScreen(index, ProductCategory.BUNDLE, instanceId))
            MediaType.VIDEO -> {
                navigationManager.navigate(screen = Screen.VideoFullScreen(index, ProductCategory.BUNDLE, instanceId))
                pdpAnalyticsDelegate.trackVideoAnalytics("play")
            }
            else -> Unit
        }
    }

    override fun onImageChanged(index: Int) {
        currentImagePagerPosition = index
        refreshUiState()
        pdpAnalyticsDelegate.trackImageChangedEvents(index)
    }

    /** The bundle page shows no overlay on its images. */
    override fun toggleImagePagerOverlay() {
    }

    override fun sendVideoFinishedAnalytics() {
        pdpAnalyticsDelegate.trackVideoAnalytics("complete")
    }

    override fun sendCloseVideoAnalytics() {
        pdpAnalyticsDelegate.trackVideoAnalytics("close")
    }
}

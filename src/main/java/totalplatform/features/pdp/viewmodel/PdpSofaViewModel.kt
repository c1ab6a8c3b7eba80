/*
 * Drives a sofa product page. On creation it reads feature flags into a SofaFlags value, then
 * loads sofa content for the page url with those flags. It maps that content into UI components
 * and publishes a loading, success or error state through StateFlows that the screen collects.
 * Recommendations arrive on a separate flow and are merged into the success state's item list as a
 * JalviVo component, which is replaced or removed as that flow changes. Quick-buy events from the
 * size-guide repository drive a bottom-sheet state and end in opening the sheet, navigating to a
 * product, or adding to bag. The class also acts as the ImageGallery for the media pager, building
 * zoom and video URLs from the loaded image list, and forwards user actions to navigation, the
 * shopping bag and the analytics trackers.
 */
package totalplatform.features.pdp.viewmodel

import actions.QuickBuyEvent
import app.sizeguide.data.SizeGuideRepository
import app.pdp.PdpAnalyticsTracker
import app.pdp.PdpEventListener
import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import media.MediaType
import bag.addtobag.ShoppingBagAddItemRequest
import bag.addtobag.ShoppingBagAddLinkedItemRequest
import product.category.ProductCategory
import app.pdp.mapper.ProductUiMapper
import app.pdp.mapper.SofaFlags
import app.evvoro.api.FeatureFlags
import app.evvoro.api.PathBuilder
import display.DisplayMode
import display.isRecommendationDisplayed
import app.dranoto.ImageGallery
import app.config.ImageThumbType
import app.recommendations.model.JalviVoInfo
import app.recommendations.model.RecommendationPlacement as Placement
import itemnumber.formatItemNumber
import itemnumber.toItemNumber
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.compose.Selection
import locale.LocaleDataProvider
import app.factory.SofaContentMapper as SofaContentFlagsMapper
import app.player.VideoResolution
import media.videoThumbnailUrl
import navigation3.NavigationManager
import navigation3.Screen
import app.pdp.state.PdpState as ProductSummary
import app.pdp.state.Recommendation
import app.pdp.state.SheetAction
import app.quickbuy.tracking.PdpStateResolver
import app.quickbuy.tracking.QuickBuyService
import app.quickbuy.tracking.QuickBuyTracker
import app.pdp.state.QuickBuyAction
import app.recommendations.RecommendationsRepository
import app.pdp.state2.RecommendationsState as RecommendationsUiState
import pdp.repo.SofaContentRepository
import commerce.url.UrlBuilder
import app.sync.SyncOperations
import app.snackbar.SnackbarAgent
import app.snackbar.SnackbarType
import sofa.ActionState
import sofa.SheetState
import sofa.models.SofaChangeItemDetails
import sofa.models.SofaConfiguration
import sofa.models.SofaContent
import sofa.models.SofaOptions
import pricing.local.StyleConfiguration
import pdp.sofa.ui.PdpSofaState

/**
 * All page state lives in private MutableStateFlows that are exposed read-only. Flag and content
 * loads are kept in flagsJob and sofaContentJob, so a content load can wait for the flags and a
 * new load can cancel the previous one. The url property never changes, but onOptionChange can
 * load content for another url.
 */
@Keep
class PdpSofaViewModel(
    private val url: String,
    private val instanceScopeId: String,
    private val itemType: ProductCategory,
    private val pdpSofaRepository: SofaContentRepository,
    private val shoppingBag: SyncOperations,
    private val sofaComponentMapper: ProductUiMapper,
    private val navigationManager: NavigationManager,
    private val featureFlags: FeatureFlags,
    private val imagePatterns: PathBuilder,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val sofaAnalyticsDelegate: PdpEventListener,
    private val pdpAnalyticsDelegate: PdpAnalyticsTracker,
    private val recommendationsDelegate: RecommendationsRepository,
    private val recommendationItemActionDelegate: SizeGuideRepository,
    internal val quickBuyDelegate: QuickBuyService,
    private val quickBuyActionDelegate: PdpStateResolver,
    internal val quickBuyAnalyticsDelegate: QuickBuyTracker,
    internal val snackbarAgent: SnackbarAgent,
    val localeDataProvider: LocaleDataProvider,
    private val shareService: UrlBuilder,
) :
        ViewModel(),
        ImageGallery {

    /**
     * Starts in LoadingState. getSofaContent sets SuccessState or ErrorState, and onReload resets
     * it to LoadingState. observeRecommendations only rewrites the items while the value is a
     * SuccessState.
     */
    private val _sofaUiState = MutableStateFlow<PdpSofaState>(PdpSofaState.LoadingState)
    private val sofaUiStateFlow = _sofaUiState.asStateFlow()

    /**
     * Holds the option the user opened in navigateToOptionScreen. After each successful load it is
     * replaced by the option of the same type in the new components, or by null if the new content
     * has no option of that type.
     */
    private val _selectedSofaOption = MutableStateFlow<SofaOptions?>(null)
    val selectedSofaOption = _selectedSofaOption.asStateFlow()

    /**
     * SheetState(null) means no quick-buy action is pending. handleQuickBuyAction fills in an
     * ActionState holding the JalviVo item number and the built components.
     */
    private val _sofaSheetState = MutableStateFlow(SheetState(null))
    private val sofaState = _sofaSheetState.asStateFlow()

    /**
     * Mapped from the last loaded configuration. addSwatchToShoppingBag and dimensionUrl read its
     * size, style, price and swatch; while it is null they do nothing or fall back to empty
     * strings.
     */
    private val _selectedSofaSummary = MutableStateFlow<SofaChangeItemDetails?>(null)
    val selectedSofaSummary = _selectedSofaSummary.asStateFlow()

    /**
     * Holds default SofaFlags until getFlags replaces the whole object. Readers such as
     * mediaAspectRatio, getVideoUrl and zoomImageUrls see the defaults if they run before that.
     */
    private val _sofaFlags = MutableStateFlow(SofaFlags())
    private val sofaFlags = _sofaFlags.asStateFlow()

    /**
     * Content for the information screen, filled by navigateToInfoComponent just before it
     * navigates there.
     */
    private val _selectedSofaContent = MutableStateFlow<List<SofaContent>?>(null)
    val selectedSofaContent = _selectedSofaContent.asStateFlow()

    /**
     * Stays null until the first load succeeds, which is the moment trackSofaPdp waits for. A
     * later failed load leaves the previous value in place.
     */
    private val _sofaConfiguration = MutableStateFlow<SofaConfiguration?>(null)
    private val sofaConfiguration = _sofaConfiguration.asStateFlow()

    /**
     * Created with no capacity argument, so it is a rendezvous channel: send suspends until a
     * collector of getErrorMessage takes the message. receiveAsFlow hands each message to only one
     * collector.
     */
    private val _errorMessage = Channel<String?>()
    private val errorMessage = _errorMessage.receiveAsFlow()

    /**
     * Page shown in the media pager. onImageChanged sets it, and onOptionChange resets it to 0.
     */
    private var currentImagePagerPosition: Int = 0

    /**
     * Kept so that getSofaContent can join the flag load before it passes sofaFlags.value to the
     * repository and the mapper.
     */
    private var flagsJob: Job? = null

    /**
     * Kept so that a new content request cancels a load still in flight, and a late older response
     * cannot overwrite a newer one.
     */
    private var sofaContentJob: Job? = null

    /**
     * The order of these calls matters. The quick-buy listener is running before any content
     * exists. getSofaContent waits for the flags to load before reading sofaFlags.value. trackSofaPdp can go last
     * because it waits for the first non-null configuration.
     */
    init {
        listenForQuickBuyActions()
        getFlags()
        getSofaContent(url)
        observeRecommendations()
        trackSofaPdp()
    }

    /**
     * Returns at once. formatItemNumber normalises the number before the request, and the result
     * comes back through getRecommendationsUiState, which observeRecommendations collects.
     */
    internal fun fetchRecommendations(itemNumber: String) {
        viewModelScope.launch {
            recommendationsDelegate.fetchRecommendationsForPage(
                Placement.SOFA_PDP,
                formatItemNumber(itemNumber),
                "",
            )
        }
    }

    /**
     * Reads every flag the page uses, each with a default argument, and fills a fresh SofaFlags
     * object. That object is published in a single assignment at the end, so collectors never see
     * a partly filled SofaFlags.
     */
    private fun getFlags() {
        flagsJob = viewModelScope.launch {
            // readDouble is called without a key here. Its result becomes the gallery aspect ratio
            // after conversion to Float.
            val aspectRatio = featureFlags.readDouble()
            // The long second argument is the fallback content mapping passed with the key.
            // Whatever string comes back is handed to SofaContentFlagsMapper.parse below, so edits
            // to it must stay in the form that parser reads.
            val contentFlagsRaw =
                featureFlags.getString(
                    "app.configuration.sofacontentmapping",
                    "{\n  \"cdnBaseURL\": \"https://xcdn.example\",\n  \"deliveryAndReturnsKey\": \"PRODUCT:DELIVERY\",\n  \"multiBuyOfferKey\": \"PRODUCT:Multibuy-150\",\n  \"productInfoSectionKeys\": [\n    {\n      \"imageWidth\": 0,\n      \"key\": \"STYLE:DESCRIPTION\"\n    },\n    {\n      \"imageWidth\": 0,\n      \"key\": \"CONTENT:SOFAS_MATTER\"\n    },\n    {\n      \"imageWidth\": 0,\n      \"key\": \"CONTENT:COMFY\"\n    },\n    {\n      \"imageWidth\": 0,\n      \"key\": \"CONTENT:QUALITY\"\n    },\n    {\n      \"imageWidth\": 0,\n      \"key\": \"CONTENT:Buying_Tips\"\n    },\n    {\n      \"imageWidth\": 118,\n      \"key\": \"fabric\"\n    },\n    {\n      \"imageWidth\": 178,\n      \"key\": \"PRODUCT:KITEMARK\"\n    },\n    {\n      \"imageWidth\": 178,\n      \"key\": \"PRODUCT:BHF\"\n    },\n    {\n      \"imageWidth\": 178,\n      \"key\": \"PRODUCT:Clearabee\"\n    },\n    {\n      \"imageWidth\": 0,\n      \"key\": \"CONTENT:IMAGERY_WARNING\"\n    },\n    {\n      \"imageWidth\": 34,\n      \"key\": \"CONTENT:PRODUCT_WARNING\"\n    }\n  ],\n  \"staticContentPath\": \"https://xcdn.example/SofaContent/Static/\"\n}",
                )
            val videoUrl = featureFlags.getString("app.configuration.videourl", "")
            // Video defaults to enabled, while the carousel indicator, share and VAT flags below
            // default to disabled.
            val isVideoEnabled = featureFlags.getBoolean("app.sofaspdpvideo.is-enabled", true)
            val videoUrlThumbnail = featureFlags.getString("app.configuration.videothumbnailurl", "")
            val carouselIndicatorEnabled =
                featureFlags.getBoolean("app.enhancedpdpcarouselindicator.is-enabled", false)
            val carouselAlignment =
                featureFlags.getString("app.configuration.carousel-indicator-alignment", "centered")
            val shareItemEnabled = featureFlags.getBoolean("app.pdpshareitem.is-enabled", false)
            val vatIncluded = featureFlags.getBoolean("app.showvatincluded.is-enabled", false)
            val vatIncludedTranslation =
                featureFlags.getString("app.configuration.vatincludedlocalisation", "")

            // These assignments fill a new SofaFlags object, which then replaces the flow's value
            // so that collectors receive it.
            val flags = SofaFlags()
            flags.sofaImageAspectRatio = aspectRatio.toFloat()
            flags.sofaContentFlags =
                    SofaContentFlagsMapper.parse(contentFlagsRaw)
            flags.sofaVideoUrl = videoUrl
            flags.videoUrlThumbnail = videoUrlThumbnail
            flags.sofaVideoEnable = isVideoEnabled
            flags.isEnhancedIndicatorEnabled = carouselIndicatorEnabled
            flags.pagerIndicatorPosition = carouselAlignment
            flags.isShareItemEnabled = shareItemEnabled
            flags.isVatIncludedEnabled = vatIncluded
            flags.vatIncludedTranslation = vatIncludedTranslation
            _sofaFlags.value = flags
        }
    }

    /**
     * Each call cancels the previous load, waits for the flags, then asks the repository for
     * content. On success it stores the configuration, maps components using the shareable URL
     * from shareService, publishes the summary and the success state, and starts the
     * recommendations request. On failure it only sets ErrorState.
     */
    private fun getSofaContent(url: String) {
        sofaContentJob?.cancel()
        sofaContentJob = viewModelScope.launch {
            // Returns immediately if the flag job has already finished.
            flagsJob?.join()
            pdpSofaRepository.getSofaContent(url, sofaFlags.value).onSuccess { sofaConfiguration ->
                _sofaConfiguration.value = sofaConfiguration
                val sofaComponents =
                        sofaComponentMapper.loadItems(
                            sofaConfiguration,
                            sofaFlags.value,
                            shareService.buildUrl(url),
                        )
                _selectedSofaSummary.value = sofaComponentMapper.toUiState(sofaConfiguration)
                // Launched as a child of the load job, so cancelling sofaContentJob before it runs
                // also cancels it. Once running, fetchRecommendations starts its own coroutine in
                // viewModelScope.
                launch { sofaContentLoadSideEffect(sofaConfiguration) }
                // Replaces any earlier state wholesale with the newly mapped components and the
                // summary's style.
                _sofaUiState.value =
                        PdpSofaState.SuccessState(
                            sofaConfiguration.summary.style,
                            sofaComponents,
                        )

                // Keep the previously selected option type selected after the content reloads
                _selectedSofaOption.value?.type?.let { currentlySelectedType ->
                    val newOption =
                            sofaComponents
                                    .filterIsInstance<PdpComponent.OptionsComponent>()
                                    .firstOrNull()
                                    ?.options?.filterIsInstance<SofaOptions>()
                                    ?.firstOrNull { it.type == currentlySelectedType }

                    // Only the first OptionsComponent is searched. For example, if the user had an
                    // option of type T selected and that component lists no SofaOptions of type T,
                    // the selection becomes null and no option change is tracked.
                    _selectedSofaOption.value = newOption
                    newOption?.let { sofaAnalyticsDelegate.trackOptionChanged(it) }
                }
            }
                    .onFailure { _sofaUiState.value = PdpSofaState.ErrorState }
        }
    }

    /**
     * Marked suspend, but it only calls fetchRecommendations, which launches its own coroutine and
     * returns at once.
     */
    private suspend fun sofaContentLoadSideEffect(sofaConfiguration: SofaConfiguration) {
        fetchRecommendations(sofaConfiguration.itemNumber)
    }

    /**
     * Asks the resolver for the next quick-buy step for the built components and acts on it.
     * ShowQuickBuy opens the sheet with those components. Empty navigates to the product page and
     * closes the sheet. AddToBag hands the components, style and this view model to the quick-buy
     * service on ioDispatcher.
     */
    private fun handleQuickBuyAction(
        styleConfiguration: StyleConfiguration,
        pdpComponents: List<ProductSummary>,
        jalviVoItemNumber: String,
    ) {
        val quickBuyAction = quickBuyActionDelegate.determineNextAction(pdpComponents)

        val style = pdpComponents.filterIsInstance<ProductSummary.ProductSummary>().firstOrNull()
        // When there is no ProductSummary, toItemNumber receives an empty string.
        val styleNumber = toItemNumber(style?.itemNumber ?: "")
        when (quickBuyAction) {
            is QuickBuyAction.ShowQuickBuy -> {
                _sofaSheetState.update {
                    it.copy(actionState = ActionState(jalviVoItemNumber, pdpComponents))
                }
            }
            is QuickBuyAction.Empty -> {
                viewModelScope.launch {
                    quickBuyDelegate.navigateToProduct(styleNumber, ProductCategory.PRODUCT)
                }
                hideSheet()
            }
            is QuickBuyAction.AddToBag -> {
                // The add runs on ioDispatcher, and the sheet state is left unchanged here.
                viewModelScope.launch(ioDispatcher) {
                    quickBuyDelegate.addToBag(
                        pdpComponents,
                        style,
                        this@PdpSofaViewModel,
                        styleNumber,
                        styleConfiguration,
                    )
                }
            }
        }
    }

    /**
     * Started first in init, so quick-buy events are handled from the moment the view model
     * exists. Each handler here returns without suspending, so collectLatest does not cut any of
     * them short; the work they start runs in separate coroutines.
     */
    private fun listenForQuickBuyActions() {
        viewModelScope.launch {
            recommendationItemActionDelegate.getStateFlow().collectLatest { event ->
                when (event) {
                    is QuickBuyEvent.SelectedOption -> handleSheetActionState(event.item)
                    is QuickBuyEvent.ProductInformation -> {
                        onProductInformationClicked(event.itemNumber)
                    }
                    is QuickBuyEvent.Close -> hideSheet()
                }
            }
        }
    }

    /**
     * Callers must fill selectedSofaContent first, because that is what the information screen
     * shows. The title, the display switches and instanceScopeId are passed to the screen.
     */
    private fun navigateToSofaInformationScreen(
        title: String,
        showDivider: Boolean = false,
        showItemNumber: Boolean = false,
    ) {
        navigationManager.navigate(
            screen =
                    Screen.SofaInformationScreen(
                        title,
                        "SofaInformationScreen",
                        showDivider,
                        showItemNumber,
                        instanceScopeId,
                    ),
        )
    }

    /**
     * Merges recommendation states into the current page. Success puts one JalviVo component at
     * the end of the list, Empty removes it, Loading leaves the list alone, and Idle copies the
     * state with the same items. Any state that arrives while the page is not a SuccessState is
     * ignored.
     */
    private fun observeRecommendations() {
        viewModelScope.launch {
            recommendationsDelegate.getRecommendationsUiState().collect { state ->
                when (state) {
                    is RecommendationsUiState.Success -> {
                        _sofaUiState.update { uiState ->
                            when (uiState) {
                                is PdpSofaState.SuccessState -> {
                                    // Filtering before appending leaves exactly one JalviVo
                                    // component. For example, items [A, JalviVo(old), B] become
                                    // [A, B, JalviVo(new)] when a new Success arrives.
                                    uiState.copy(
                                        items =
                                                uiState.items.filterNot {
                                                    it is PdpComponent.JalviVo
                                                } +
                                                        PdpComponent.JalviVo(
                                                                state,
                                                        ),
                                    )
                                }
                                else -> uiState
                            }
                        }
                    }
                    RecommendationsUiState.Loading -> {}
                    RecommendationsUiState.Idle -> {
                        _sofaUiState.update { uiState ->
                            when (uiState) {
                                is PdpSofaState.SuccessState ->
                                        uiState.copy(items = uiState.items)
                                else -> uiState
                            }
                        }
                    }
                    RecommendationsUiState.Empty -> {
                        _sofaUiState.update { uiState ->
                            when (uiState) {
                                is PdpSofaState.SuccessState -> {
                                    uiState.copy(
                                        items =
                                                uiState.items.filterNot {
                                                    it is PdpComponent.JalviVo
                                                },
                                    )
                                }
                                else -> uiState
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the full-screen image pager at the tapped page, for this item type and scope.
     */
    private fun showFullScreenImagePager(selectedPage: Int) {
        navigationManager.navigate(
            screen =
                    Screen.ImagePagerFullScreen(
                        selectedPage,
                        itemType,
                        instanceScopeId,
                    ),
        )
    }

    private fun showFullScreenVideo(
        selectedPage: Int,
        styleConfiguration: SofaConfiguration?,
    ) {
        // Navigates only when content is loaded and selectedPage is a valid index into its image
        // list; otherwise the tap has no effect.
        if (styleConfiguration != null && styleConfiguration.imageList.size > selectedPage) {
            navigationManager.navigate(
                screen =
                        Screen.VideoFullScreen(
                            selectedPage,
                            itemType,
                            instanceScopeId,
                        ),
            )
        }
    }

    /**
     * Waits for the first non-null configuration, so the page view is tracked once per view model,
     * after the first successful load. Later reloads and option changes do not track it again. The
     * shared URL is built from the original url.
     */
    private fun trackSofaPdp() {
        viewModelScope.launch {
            sofaConfiguration
                    .filterNotNull()
                    .first()
                    .let { sofaConfiguration ->
                        sofaAnalyticsDelegate.trackPageView(
                            sofaConfiguration,
                            shareService.buildUrl(getUrl()),
                        )
                    }
        }
    }

    /**
     * Does nothing until a configuration has loaded. The add is tracked before the request is
     * sent, whatever the outcome. The linked-item request wraps a quantity-1 sofa bag item that
     * carries the configuration's linked item and option codes.
     */
    fun addSofaToShoppingBag() {
        sofaConfiguration.value?.let {
            sofaAnalyticsDelegate.trackAddSofaToBag(it)
            viewModelScope.launch(ioDispatcher) {
                val shoppingBagAddLinkedItemRequest =
                        ShoppingBagAddLinkedItemRequest(
                            0,
                            it.itemNumber,
                            it.originUrl,
                            it.linkedItemNumber,
                            it.linkedOptionCode,
                            it.optionCode,
                            it.summary.price,
                            bagItem = ShoppingBagAddItemRequest(
                                it.summary.style,
                                it.itemNumber,
                                it.optionCode,
                                1,
                                itemCategory = "Sofa",
                                price = it.summary.price,
                                linkedItemNo = it.linkedItemNumber,
                                linkedOptionNo = it.linkedOptionCode,
                                originUrl = it.originUrl,
                                saleClearanceSofaImage = null,
                            ),
                        )
                shoppingBag.applyChanges(
                        shoppingBagAddLinkedItemRequest,
                        true,
                )
            }
        }
    }

    /**
     * Adds the selected swatch rather than the sofa: the item number and option code come from
     * selectedSwatch, so with no swatch selected both are null in the request. Tracking runs right
     * after the launch without waiting for the add, and uses an empty name when there is no
     * swatch.
     */
    fun addSwatchToShoppingBag() {
        val summary = selectedSofaSummary.value
        summary?.let {
            viewModelScope.launch(ioDispatcher) {
                val shoppingBagAddItemRequest =
                        ShoppingBagAddItemRequest(
                            it.size,
                            it.selectedSwatch?.swatchItemNumber,
                            it.selectedSwatch?.swatchOptionCode,
                            1,
                            itemCategory = "",
                            price = it.price,
                            linkedItemNo = null,
                            linkedOptionNo = null,
                            originUrl = null,
                        )

                shoppingBag.addItem(shoppingBagAddItemRequest)
            }
            sofaAnalyticsDelegate.trackAddSwatchToBag(it.selectedSwatch?.swatch?.name.orEmpty())
        }
    }

    /**
     * Position last reported by onImageChanged, or 0 after an option change.
     */
    fun getCurrentPagerPosition(): Int = currentImagePagerPosition

    /**
     * Computed from the current summary each time it is read. Spaces are removed from size and
     * style before they go into the path, so a size "3 Seater" becomes "3Seater". A null summary
     * gives empty segments.
     */
    val dimensionUrl: String get() {
        return imagePatterns
                .buildPath(
                    ImageThumbType.SOFA_DIMENSION,
                    selectedSofaSummary.value?.size.orEmpty().replace(" ", ""),
                    selectedSofaSummary.value?.style.orEmpty().replace(" ", ""),
                )
    }

    fun getErrorMessage() = errorMessage

    fun getInstanceScopeId(): String = instanceScopeId

    fun getItemType(): ProductCategory = itemType

    override val mediaAspectRatio: Float get() {
        return sofaFlags.value.sofaImageAspectRatio
    }

    fun getSofaFlags() = sofaFlags

    fun getSofaState() = sofaState

    fun getSofaUiState() = sofaUiStateFlow

    fun getUrl() = url

    /**
     * Fills the video template from sofaFlags, the asset id first and the resolution second. For
     * example, the template "a/%@/b/%@" with asset id "v1" becomes "a/v1/b/" followed by the
     * HighResBig value. With no configuration, or an index past the image list, it returns an
     * empty string.
     */
    override fun getVideoUrl(selectedPage: Int): String {
        val assetPaths = sofaConfiguration.value?.imageList.orEmpty()
        var videoUrl = ""
        if (assetPaths.size > selectedPage) {
            videoUrl = sofaFlags.value.sofaVideoUrl
            val placeholderValues =
                    arrayOf(
                        assetPaths[selectedPage].first,
                        VideoResolution.HighResBig.value.toString(),
                    )
            // Each "%@" in the template is filled in turn: asset id first, then resolution
            for (placeholderValue in placeholderValues) {
                videoUrl = videoUrl.replaceFirst("%@", placeholderValue)
            }
        }
        return videoUrl
    }

    /**
     * One entry per media item, in list order. Videos get a thumbnail URL built from the thumbnail
     * flag, paired with true; images keep their path, paired with false. The list is empty until
     * content has loaded.
     */
    override val zoomImageUrls: List<Pair<String, Boolean>> get() {
        return sofaConfiguration.value?.let {
            it.imageList.map { (path, mediaType) ->
                if (mediaType == MediaType.VIDEO) {
                    videoThumbnailUrl(sofaFlags.value.videoUrlThumbnail, path) to true
                } else {
                    path to false
                }
            }
        }
                ?: emptyList()
    }

    /**
     * For QuickBuy, it tracks the selection, then fetches the style's configuration. On success it
     * builds components with nothing selected and lets the resolver choose the next step. On
     * failure it sends the error message to the error channel, which suspends until someone
     * collects it. Dismiss clears the sheet without telling the size-guide repository, unlike
     * hideSheet.
     */
    fun handleSheetActionState(state: SheetAction) {
        when (state) {
            is SheetAction.QuickBuy -> {
                viewModelScope.launch {
                    quickBuyAnalyticsDelegate.trackQuickBuySelection(
                        state.itemNumber,
                        state.source,
                    )
                    val styleConfigurationResult =
                            quickBuyDelegate.fetchStyleConfiguration(state.itemNumber)
                    styleConfigurationResult.onSuccess { styleConfiguration ->
                        handleQuickBuyAction(
                            styleConfiguration,
                            quickBuyDelegate.buildComponents(
                                styleConfiguration,
                                Selection.Unselected(),
                                Selection.Unselected(),
                            ),
                            jalviVoItemNumber = state.itemNumber,
                        )
                    }
                    styleConfigurationResult.exceptionOrNull()?.let { _errorMessage.send(it.message) }
                }
            }
            is SheetAction.Dismiss -> _sofaSheetState.update { SheetState(null) }
        }
    }

    /**
     * Clears the local sheet state at once, then tells the size-guide repository to hide its sheet
     * from inside a coroutine.
     */
    fun hideSheet() {
        _sofaSheetState.update { SheetState(null) }
        viewModelScope.launch { recommendationItemActionDelegate.hideSheet() }
    }

    /**
     * Any new state resulting from this request reaches the page through observeRecommendations.
     */
    fun loadMoreSolriTia(itemNumbers: List<String>) {
        viewModelScope.launch {
            recommendationsDelegate.loadSolriTia(itemNumbers)
        }
    }

    /**
     * Each branch fills selectedSofaContent before navigating, because the information screen
     * reads it. Delivery content opens the screen only when present, but the click is tracked
     * either way. Terms become text-only entries with dimensions hidden. Product information keeps
     * only SofaContent entries, sets showDimension to true, and shows the divider and item number.
     */
    fun navigateToInfoComponent(component: PdpComponent, title: String) {
        if (component is PdpComponent.DeliveryAndReturnsComponent) {
            component.deliveryAndReturns?.let {
                _selectedSofaContent.value = listOf(it)
                navigateToSofaInformationScreen(title)
            }
            sofaAnalyticsDelegate.trackInfoClicked(title)
        }
        if (component is PdpComponent.TermsAndConditionsComponent) {
            _selectedSofaContent.update {
                component.termsAndConditions.map {
                    SofaContent(
                        images = listOf(),
                        imageWidth = 0,
                        key = "",
                        links = listOf(),
                        text = it,
                        title = "",
                        showDimension = false,
                    )
                }
            }
            navigateToSofaInformationScreen(
                title,
                false,
                false,
            )
            sofaAnalyticsDelegate.trackInfoClicked(title)
        }
        if (component is PdpComponent.ProductInformationComponent) {
            _selectedSofaContent.update {
                component.productInformation.filterIsInstance<SofaContent>().map {
                    SofaContent(
                        images = it.images,
                        imageWidth = it.imageWidth,
                        key = it.key,
                        links = it.links,
                        text = it.text,
                        title = it.title,
                        showDimension = true,
                    )
                }
            }
            navigateToSofaInformationScreen(
                title = title,
                showDivider = true,
                showItemNumber = true,
            )
            sofaAnalyticsDelegate.trackInfoClicked(title)
        }
    }

    /**
     * Stores the option so the change screen and later reloads know which option type is selected.
     * The screen title is "Change " followed by the option title.
     */
    fun navigateToOptionScreen(option: SofaOptions) {
        viewModelScope.launch {
            _selectedSofaOption.update { option }
            navigationManager.navigate(
                screen =
                        Screen.SofaChangeRangeAndFeet(
                            "Change " + option.title,
                            "SofaChangeRangeAndFeet",
                            getInstanceScopeId(),
                        ),
            )
        }
        sofaAnalyticsDelegate.trackChangeOptionClicked(option.title)
    }

    fun onBack() = navigationManager.popScreen()

    /**
     * The stored position is what getCurrentPagerPosition returns.
     */
    override fun onImageChanged(position: Int) {
        currentImagePagerPosition = position
        sofaAnalyticsDelegate.trackImageChanged(currentImagePagerPosition)
    }

    /**
     * Picks the full-screen view from the tapped item's media type; items of unknown type are
     * ignored.
     */
    fun onImageTapped(selectedPage: Int) {
        when (sofaConfiguration.value?.imageList.orEmpty()[selectedPage].second) {
            MediaType.IMAGE -> showFullScreenImagePager(selectedPage)
            MediaType.VIDEO -> showFullScreenVideo(selectedPage, sofaConfiguration.value)
            MediaType.UNKNOWN -> Unit
        }
    }

    /**
     * Gallery callback that delegates to onImageTapped.
     */
    override fun onImagedTapped(selectedPage: Int) {
        onImageTapped(selectedPage)
    }

    /**
     * Loads content for the option's url while the stored url stays the same, so onReload still
     * reloads the original url. The pager goes back to the first page.
     */
    fun onOptionChange(url: String) {
        currentImagePagerPosition = 0
        viewModelScope.launch { getSofaContent(url) }
    }

    /**
     * Handles the ProductInformation quick-buy event: it opens the item as a PRODUCT page and
     * closes the sheet.
     */
    fun onProductInformationClicked(itemNumber: String) {
        viewModelScope.launch {
            quickBuyDelegate.navigateToProduct(itemNumber, ProductCategory.PRODUCT)
        }
        hideSheet()
    }

    /**
     * Goes straight to the product detail screen when the recommendation has a URL; otherwise the
     * quick-buy service navigates by item number. Either way, the selection and a "Click" event
     * are sent to the recommendations repository, with the display mode deciding the displayed
     * flag.
     */
    fun onRecommendationsClicked(
        item: Recommendation,
        title: String,
        index: Int,
        displayMode: DisplayMode,
    ) {
        val itemNumber = toItemNumber(item.itemNumber)
        val itemUrl = item.itemUrl
        if (itemUrl != null) {
            navigationManager.navigate(
                screen =
                        Screen.ProductDetailScreen(
                            itemNumber,
                            itemUrl,
                            itemType,
                            "",
                        ),
            )
        } else {
            viewModelScope.launch {
                quickBuyDelegate.navigateToProduct(itemNumber, ProductCategory.PRODUCT)
            }
        }
        recommendationsDelegate.sendItemSelectAnalytics(
            item,
            title,
            index,
        )
        recommendationsDelegate.trackJalviVoEvent(
            title,
            item,
            JalviVoInfo(
                "Click",
                false,
                isRecommendationDisplayed(displayMode),
                false,
            ),
        )
    }

    /**
     * Shows loading before the reload, because getSofaContent sets a new state only once the
     * repository answers.
     */
    fun onReload() {
        _sofaUiState.value = PdpSofaState.LoadingState

        getSofaContent(url)
    }

    fun onSelectOptionButtonClicked() = navigationManager.popScreen()

    /**
     * Video close and finish are reported to the PDP tracker with fixed labels.
     */
    override fun sendCloseVideoAnalytics() {
        pdpAnalyticsDelegate.trackVideoAnalytics("close")
    }

    override fun sendVideoFinishedAnalytics() {
        pdpAnalyticsDelegate.trackVideoAnalytics("complete")
    }

    /**
     * Records the share in both analytics trackers.
     */
    fun shareAnalyticsEvent() {
        pdpAnalyticsDelegate.trackShareItemOpenEvents()
        sofaAnalyticsDelegate.trackInfoClicked("share")
    }

    fun showSnackbar(message: String, type: SnackbarType) {
        viewModelScope.launch { snackbarAgent.showSnackbar(message, type) }
    }

    override fun toggleImagePagerOverlay() {
    }
}

/*
 * Drives a product detail page. It loads a style configuration for the item number it was built
 * with and keeps the shopper's fit, colour, coord, size and split-size selections. After each
 * change it rebuilds an ItemDetails state through pdpStateBuilder. That page state is merged with
 * expansion flags and delegate flows into the one state flow the screen observes, while sheets are
 * exposed separately through sheetState. Colour, fit and coord changes first rebuild from the
 * current style, then fetch the new item's style on the IO dispatcher and replace
 * currentStyleConfiguration before rebuilding again.
 */
package totalplatform.features.pdp.viewmodel

import app.compose.Selection
import app.compose.findSelection
import app.compose.sortByOrder
import app.pdp.model.PdpState
import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cms.modules.ContentModule
import app.evvoro.api.PathBuilder
import app.config.ImageThumbType
import app.providers.SizingGuide as SizeGuide
import sizeguide.data.SizingGuideSource
import androidx.compose.material3.SnackbarDuration as ri_2
import commerce.url.UrlBuilder as ShareService
import app.story.api.StoryResultLoader
import app.content.SelectionResolver as SplitSizeDataHelper
import itemnumber.toItemNumber as toBaseItemNumber
import itemnumber.formatItemNumber as toFormattedItemNumber
import app.dranoto.JalviVoObserver
import app.dranoto.PdpEventHandler
import app.consent.ConsentManager as ConsentAgent
import app.consent.ConsentBucket
import app.consent.isAllowed as isConsented
import pricing.local.Color
import pricing.local.Coord
import pricing.local.Fit
import pricing.local.Media as MediaItem
import pricing.local.StyleConfiguration
import pricing.local.Item as TradableItem
import app.pdp.CmsBannerContract as CmsBannerAgent
import app.pdp.CountdownTimer as CountdownTimerRepository
import app.pdp.DranotoChecker as DranoToRedirectDelegate
import app.pdp.PdpAnalyticsTracker
import app.pdp.PdpViewActions as PersonalisedItemsAgent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import locale.LocaleDataProvider
import welviza.WelviZaView as WelviZa
import app.route.UrlRouter
import app.sizeguide.data.SizeGuideRepository as RecommendationItemActionDelegate
import app.sizeguide.data.SizeGuideApi as SizeGuideDataDelegate
import app.quickbuy.tracking.PdpStateResolver as QuickBuyActionDelegate
import app.quickbuy.tracking.QuickBuyTracker as QuickBuyAnalyticsDelegate
import app.quickbuy.tracking.QuickBuyService as QuickBuyDelegate
import media.MediaType
import navigation3.Screen
import navigation3.NavigationManager
import app.pdp.state.PdpState as PdpComponent
import app.pdp.state.Recommendation as RecommendationItem
import app.pdp.state.SheetAction
import app.pdp.state.QuickBuyAction
import timber.log.Timber as Logger
import app.api.EventRepository
import app.pdp.state2.AccordionState as AccordionUiState
import app.pdp.state2.RecommendationsState as RecommendationsUiState
import app.pdp.state2.SheetState
import app.pdp.state2.SizeGuideState as SizeGuideUiState
import product.category.ProductCategory
import app.creditbanner.CreditBannerState as CreditBannerUiState
import app.player.VideoResolution as VideoFlavour
import media.videoThumbnailUrl as videoPreviewUrl
import favourite.models.FavouriteRequest
import app.recommendations.RecommendationsRepository
import app.sync.SyncOperations
import app.snackbar.SnackbarAgent
import app.snackbar.SnackbarType
import app.pdp.mapper.SizeMenuBuilder as PdpStateFactory
import app.size.SizeItem
import recommendations.RecommendationTracking as DisplayMode
import app.recommendations.model.JalviVoInfo
import app.recommendations.model.RecommendationPlacement as PageType
import recommendations.ConfigSource as RecommendationSource
import bag.addtobag.ShoppingBagAddItemRequest
import bag.addtobag.BagEvent

/**
 * Besides handling page events, the class implements the analytics, recommendations and banner
 * interfaces by forwarding each call to the matching injected delegate. ioDispatcher defaults to
 * Dispatchers.IO and runs the style fetches and the add-to-bag request. isExternalLink is passed
 * to several analytics calls and to the state builder as showLabels.
 */
@Keep
class PdpViewModel(
    private val itemNumber: String,
    private val instanceId: String,
    private val itemType: ProductCategory,
    private val productDataAgent: StoryResultLoader,
    private val sizingGuideRepository: SizingGuideSource,
    private val imagePatterns: PathBuilder,
    private val welviZa: WelviZa,
    private val shoppingBag: SyncOperations,
    private val urlManager: UrlRouter,
    private val navigationManager: NavigationManager,
    private val snackbarAgent: SnackbarAgent,
    private val pdpAnalyticsDelegate: PdpAnalyticsTracker,
    private val favouritesAgent: EventRepository,
    internal val recommendationsDelegate: RecommendationsRepository,
    private val cmsBannerDelegate: CmsBannerAgent,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    internal val personalisedItemsDelegate: PersonalisedItemsAgent,
    private val countdownTimerDelegate: CountdownTimerRepository,
    private val pdpStateBuilder: PdpStateFactory,
    private val recommendationItemActionDelegate: RecommendationItemActionDelegate,
    internal val sizeGuideDataDelegate: SizeGuideDataDelegate,
    private val quickBuyDelegate: QuickBuyDelegate,
    private val quickBuyActionDelegate: QuickBuyActionDelegate,
    internal val quickBuyAnalyticsDelegate: QuickBuyAnalyticsDelegate,
    private val dranoToRedirectDelegate: DranoToRedirectDelegate,
    private val splitSizeDataHelper: SplitSizeDataHelper,
    private val consentAgent: ConsentAgent,
    private val shareService: ShareService,
    override val localeDataProviderService: LocaleDataProvider,
    override val isExternalLink: Boolean = false,
) : ViewModel(),
    PdpEventHandler,
    PdpAnalyticsTracker,
    RecommendationsRepository,
    CmsBannerAgent,
    JalviVoObserver {
    // Only toggleImagePagerOverlay writes this flag, and it always writes false; the value reaches
    // the screen through the combined state.
    private val _showImagePagerOverlay = MutableStateFlow(
        false,
    )

    // Flipped by toggleDescription and forced back to false whenever the colour, fit or coord
    // changes, so a new style starts with its description collapsed.
    private val _isDescriptionExpanded = MutableStateFlow(
        false,
    )

    // Written only by getSizeGuideAvailability, and only when its feature flag is on;
    // buildItemDetailState also reads its current value.
    private val _isSizingGuideAvailable = MutableStateFlow(
        false,
    )

    override val isSizingGuideAvailable = _isSizingGuideAvailable.asStateFlow()

    // Flipped by onToggleAccordion; banner-opened analytics fire only on the change to true.
    private val _isAccordionExpanded = MutableStateFlow(
        false,
    )

    // Flipped by onTogglePriceHistory; price-history analytics fire only on the change to true.
    private val _isPriceHistoryExpanded = MutableStateFlow(
        false,
    )

    // Flipped by onToggleCareAndFabric, with no analytics attached.
    private val _isCareAndFabricExpanded = MutableStateFlow(
        false,
    )

    // Set to true by addToBag when split sizing is on and not every split key has a choice. It is
    // cleared by every colour, fit and coord change.
    private val _showNoSplitSizeSelectionError = MutableStateFlow(
        false,
    )

    // Item number under which onSplitSizeSelectionChanged last stored split selections.
    // getSelectedSplitSizeData and that method fall back to its entry, so choices carry over to a
    // newly loaded style that has none of its own.
    private var lastModifiedItemNumber = ""

    // The page's own state: LoadingState, ItemDetails, UnsupportedState or ErrorState. It is the
    // first input of the combined state below.
    private val _state = MutableStateFlow<PdpState>(PdpState.LoadingState)
    // combineTransform emits only after every source has produced a value, and whenever any of
    // them changes; StateCombiner rebuilds the page's components from the latest values. Because stateIn yields a
    // StateFlow, an emission equal to the current value reaches no collector. Until the first
    // combined emission, getState() reports LoadingState. SharingStarted.Eagerly starts collecting
    // in viewModelScope as soon as the ViewModel is built.
    override val state: StateFlow<PdpState> = combineTransform(
        _state,
        _isDescriptionExpanded,
        _isSizingGuideAvailable,
        _showImagePagerOverlay,
        recommendationsDelegate.getRecommendationsUiState(),
        cmsBannerDelegate.getAccordionUiState(),
        _isAccordionExpanded,
        _isPriceHistoryExpanded,
        personalisedItemsDelegate.getInlineWebViewState(),
        countdownTimerDelegate.getTimersState(),
        _showNoSplitSizeSelectionError,
        _isCareAndFabricExpanded,
        favouritesAgent.dispatcher,
    ) { values ->
        StateCombiner(this@PdpViewModel, this, values)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, PdpState.LoadingState)
    // Starts at 0 to 0; nothing in this class writes it.
    override val previousScrollState = MutableStateFlow(0 to 0)

    // Index of the image shown in the pager. It is reset to 0 by resetSelections and by each
    // colour, fit or coord change, and passed to the state builder on every rebuild.
    private var _currentImagePagerPosition: Int = 0
    // Null until the first successful load. Most handlers return early while it is null.
    // reloadStyle replaces it only after a fetch succeeds, so a failed reload leaves the previous
    // style in place.
    internal var currentStyleConfiguration: StyleConfiguration? = null

    // Null means no sheet is shown. onShowSheet and the quick-buy handling set it, and hideSheet
    // clears it.
    private val _sheetState = MutableStateFlow<SheetState?>(null)
    override val sheetState = _sheetState.asStateFlow()

    // Exposed read-only through sizeGuideUiState. Within this class it is only initialised to
    // Loading.
    internal val _sizeGuideUiState = MutableStateFlow<SizeGuideUiState>(SizeGuideUiState.Loading)
    override val sizeGuideUiState = _sizeGuideUiState.asStateFlow()

    internal val _sizeGuideData = MutableStateFlow<SizeGuide?>(null)
    // Guards getSizeGuideData so that only one size guide load runs at a time.
    internal val _isSizeGuideLoading = MutableStateFlow(false)
    // Plain fields rather than flows, so a fit or colour change reaches the screen only when
    // buildItemDetailState runs again.
    private var _selectedFit: Selection<Fit> = Selection.Empty()
    private var _selectedColor: Selection<Color> = Selection.Empty()
    // Also not part of the combined state. buildItemDetailState reads it and may overwrite it from
    // the stored split selections.
    private val _selectedSize: MutableStateFlow<Selection<SizeItem>> =
        MutableStateFlow(Selection.Empty())

    // Maps a style's item number to its split-size choices keyed by split key, e.g. "123" to a map
    // from a waist key to the selected waist size.
    private val _selectedSplitSizes =
        MutableStateFlow<Map<String, Map<String, Selection<SizeItem>>>>(emptyMap())

    // The coord holding a tradable item with the loaded item number. Coords are kept with it at
    // the front of the list, and coord-change analytics compare against it.
    private var _primaryCoord: Selection<Coord> = Selection.Empty()
    private var _selectedCoord: Selection<Coord> = Selection.Empty()
    // Remembers the last colour chosen under each coord id, so onCoordSelected can restore it when
    // the shopper returns to that coord.
    private val _coordColorSelections =
        MutableStateFlow<Map<String, Selection<Color>>>(emptyMap())

    // Order of the start-up steps: start collecting quick-buy actions, clear every selection,
    // start the item load on the IO dispatcher, then start the recommendation fetch. The last two
    // run as separate coroutines, so the recommendation fetch may see no department yet.
    init {
        listenForQuickBuyActions()
        resetSelections()
        loadItemDetails(itemNumber)
        fetchRecommendations()
    }

    fun getInstanceId() = instanceId
    fun getItemNumber() = itemNumber
    override fun getSplitSizingChipLimit() = welviZa.splitSizingChipLimit
    fun isEnhancedIndicatorsEnabled(): Boolean = welviZa.isEnhancedIndicatorsEnabled
    // Builds a set of the item numbers in the favourites flow's current value and checks whether
    // the loaded style's item number is in it. Each call rebuilds the set from the latest value.
    fun isFavourite(): Boolean {
        val favourites = favouritesAgent.dispatcher.value
        val savedItemNumbers = favourites.map { savedItem ->
            savedItem.itemNumber
        }.toHashSet()
        return savedItemNumbers.contains(currentStyleConfiguration?.itemNumber)
    }

    // Does nothing when the page already shows ItemDetails; onReload therefore sets LoadingState
    // first. Two onSuccess steps run in order: the first stores the style and its initial
    // selections, and the second decides between redirect, unsupported and details. A failed fetch
    // sets ErrorState.
    fun loadItemDetails(itemNumber: String) {
        viewModelScope.launch(ioDispatcher) {
            if (_state.value is PdpState.ItemDetails) {
                return@launch
            }
            productDataAgent.fetchStoryByName(
                itemNumber,
            )
                .onSuccess { styleConfiguration ->
                    currentStyleConfiguration = styleConfiguration
                    // Picks the first coord whose tradable items include the loaded item number;
                    // it is Empty when no coord has one.
                    _primaryCoord = styleConfiguration.coords.coordWithTradableItem(
                        styleConfiguration.itemNumber,
                    )
                    // currentStyleConfiguration is the object just assigned, so this reorders
                    // styleConfiguration.coords itself, putting the primary coord first.
                    currentStyleConfiguration?.apply {
                        coords = styleConfiguration.coords
                            .maintainingPositionOf(_primaryCoord)
                    }
                    _selectedCoord = _primaryCoord
                    _selectedFit = findSelection(styleConfiguration.itemNumber, styleConfiguration.fitOptions)
                    _selectedColor = findSelection(styleConfiguration.itemNumber, styleConfiguration.colorOptions)
                    // A style with exactly one size option has that size preselected, so addToBag
                    // can proceed without opening the size sheet; with two or more options the
                    // size stays Empty.
                    if (styleConfiguration.sizeOptions.size == 1) {
                        _selectedSize.value = Selection.Selected(
                            styleConfiguration.sizeOptions.first(),
                        )
                    }
                }
                .onSuccess { styleConfiguration ->
                    pdpAnalyticsDelegate.stopPlpToPdpTimer()
                    // On a redirect the method returns before any state write. _state keeps its
                    // previous non-details value, and no banner, timer or analytics follow-up
                    // runs.
                    val shouldRedirectToDranoToPage = dranoToRedirectDelegate.shouldRedirect(
                        styleConfiguration,
                        itemNumber,
                        isExternalLink,
                    )
                    if (shouldRedirectToDranoToPage) {
                        return@launch
                    }

                    // A personalised item is only shown when dranoTo buying is enabled. An
                    // unavailable item is never shown.
                    val isEligible =
                        !styleConfiguration.isPersonalised ||
                            welviZa.isDranoToBuyEnabled
                    // Example: a supported personalised item with dranoTo buying disabled has
                    // isEligible false, so the page shows UnsupportedState for that item number.
                    if (!(styleConfiguration.isSupported && isEligible)) {
                        _state.value = PdpState.UnsupportedState(styleConfiguration.itemNumber)
                        return@launch
                    }
                    // Published before the follow-up loads, so the page renders while the banner,
                    // timers and size guide flag are still being fetched.
                    val newState = buildItemDetailState(
                        styleConfiguration = styleConfiguration,
                        isAddingToBag = false,
                    )
                    _state.value = newState
                    // Launched as a child coroutine so the banner fetch runs alongside the rest.
                    // getSizeGuideAvailability then suspends in this coroutine after the analytics
                    // calls.
                    launch { getCmsBanner() }
                    getCountdownTimers()
                    sendPdpAppearAnalytics()
                    sendFenvoDexViewItemEvent()
                    getSizeGuideAvailability()
                }
                .onFailure {
                    // Any fetch failure replaces the whole page with ErrorState; onReload starts
                    // again from LoadingState.
                    _state.value = PdpState.ErrorState
                }
        }
    }

    override suspend fun fetchRecommendationsForPage(
        pageType: PageType,
        itemNumber: String?,
        department: String?,
    ) = recommendationsDelegate.fetchRecommendationsForPage(
        pageType,
        itemNumber,
        department,
    )


    // URLs are handed to urlManager in a coroutine on viewModelScope, so the call returns at once.
    override fun onLinkTapped(url: String) {
        viewModelScope.launch {
            urlManager.process(url)
        }
    }

    // The click is tracked before navigation, with the pill's title and position.
    override fun onCategoryPillClicked(url: String, title: String, position: Int) {
        pdpAnalyticsDelegate.trackCategoryPillClicked(
            title,
            position,
            isExternalLink,
        )
        viewModelScope.launch {
            urlManager.process(url)
        }
    }

    override fun onBannerUrlClicked(url: String, title: String, module: ContentModule) {
        // An empty URL is ignored entirely: no analytics and no routing.
        if (url.isEmpty()) return

        pdpAnalyticsDelegate.trackBannerContentClickedEvents(
            url,
            module,
        )

        viewModelScope.launch {
            urlManager.process(url)
        }
    }

    override fun sendItemSelectAnalytics(
        item: RecommendationItem,
        title: String,
        index: Int,
    ) {
        recommendationsDelegate.sendItemSelectAnalytics(
            item,
            title,
            index,
        )
    }

    // quickBuyActionDelegate chooses the next step from the built components. The item number
    // comes from the first ProductSummary component, formatted, or from an empty string when there
    // is none. ShowQuickBuy and Empty both open the quick-buy sheet; Empty does it from a
    // coroutine on the IO dispatcher. AddToBag adds the item and then hides the sheet, in that
    // order, in one coroutine.
    @Suppress("LongMethod")
    private fun handleQuickBuyAction(
        styleConfiguration: StyleConfiguration,
        pdpComponents: List<PdpComponent>,
        jalviVoItemNumber: String,
    ) {
        val nextAction = quickBuyActionDelegate.determineNextAction(pdpComponents)
        val itemDetailComponent =
            pdpComponents.filterIsInstance<PdpComponent.ProductSummary>()
                .firstOrNull()
        val selectionNames = itemDetailComponent?.itemNumber ?: ""
        val quickBuyItemNumber = toFormattedItemNumber(selectionNames)

        when (nextAction) {
            is QuickBuyAction.ShowQuickBuy -> {
                _sheetState.update {
                    SheetState.QuickBuyJalviVoSheet(
                        jalviVoItemNumber,
                        pdpComponents,
                    )
                }
            }

            is QuickBuyAction.AddToBag -> {
                viewModelScope.launch {
                    quickBuyDelegate.addItemToShoppingBag(quickBuyItemNumber, getItemType())
                    recommendationItemActionDelegate.hideSheet()
                }
            }

            is QuickBuyAction.Empty -> {
                viewModelScope.launch(ioDispatcher) {
                    _sheetState.update {
                        SheetState.QuickBuyJalviVoSheet(
                            jalviVoItemNumber,
                            pdpComponents,
                        )
                    }
                }
            }
        }
    }



    // Runs for the lifetime of viewModelScope. Because handleSheetActionState suspends on the
    // style fetch, actions are handled one at a time in arrival order.
    private fun listenForQuickBuyActions() {
        viewModelScope.launch {
            recommendationItemActionDelegate.getActions().collect {
                handleSheetActionState(it)
            }
        }
    }

    // A QuickBuy action is tracked first, then that item's style is fetched and its components are
    // built with empty fit and colour selections. A failed fetch sets the whole page to
    // ErrorState, not just the sheet. Dismiss is ignored.
    private suspend fun handleSheetActionState(action: SheetAction) {
        when (action) {
            is SheetAction.QuickBuy -> {
                quickBuyAnalyticsDelegate.trackQuickBuySelection(
                    action.itemNumber,
                    action.source,
                )
                quickBuyDelegate.fetchStyleConfiguration(action.itemNumber)
                    .onSuccess { styleConfiguration ->
                        val pdpComponents = quickBuyDelegate.buildComponents(
                            styleConfiguration,
                            Selection.Empty(),
                            Selection.Empty(),
                        )
                        handleQuickBuyAction(styleConfiguration, pdpComponents, action.itemNumber)
                    }
                    .onFailure {
                        _state.value = PdpState.ErrorState
                    }
            }

            is SheetAction.Dismiss -> Unit
        }
    }

    fun getPagerIndicatorPosition(): String = welviZa.pagerIndicatorPosition

    override val mediaAspectRatio: Float = 0.75f

    // Setting LoadingState first is what lets loadItemDetails pass its ItemDetails guard. The
    // reload always uses the constructor's item number, not a style reached through colour or fit
    // changes.
    override fun onReload() {
        _state.value = PdpState.LoadingState
        loadItemDetails(itemNumber)
    }

    fun getItemType() = itemType

    // Indexes the unfiltered image list. It returns an empty string when no style is loaded or the
    // page is beyond the list; with three media items, selectedPage 3 gives "".
    override fun getVideoUrl(selectedPage: Int): String {
        val styleConfiguration = currentStyleConfiguration ?: return ""
        val videoGallery = styleConfiguration.imageList
        return if (videoGallery.size > selectedPage) {
            var url = welviZa.videoUrlTemplate
            // Fills the "%@" placeholders in order: media id, then flavour id.
            val params = arrayOf(
                videoGallery[selectedPage].id,
                VideoFlavour.HighResBig.value.toString(),
            )
            // replaceFirst fills one placeholder per pass, so a template with a single "%@"
            // receives only the media id and the flavour is never inserted.
            for (param in params) {
                url = url.replaceFirst("%@", param)
            }
            url
        } else {
            ""
        }
    }

    // Runs only for personalised styles. When no size is selected, the size id passed is empty;
    // reloadStyle calls this after each successful reload.
    private fun updateInlineWebView() {
        val styleConfiguration = currentStyleConfiguration?.takeIf { it.isPersonalised } ?: return
        val itemNumber = styleConfiguration.itemNumber
        val selectedSize = _selectedSize.value.choice?.id.orEmpty()
        personalisedItemsDelegate.load(
            itemNumber,
            selectedSize,
            styleConfiguration,
        )
    }

    // A failed load leaves the error state as it is; only success, or an explicit restart, resets
    // it.
    override fun onInlineWebviewSuccess(success: Boolean) {
        if (success) {
            personalisedItemsDelegate.resetErrorState()
        }
    }

    override fun restartInlineWebview() {
        personalisedItemsDelegate.resetErrorState()
    }

    // Shown by handleSelectionFailure when a style reload fails.
    private suspend fun showSnackBar() {
        snackbarAgent.showSnackbar(
            "An error has occurred with your selection. Please try again.",
            SnackbarType.ERROR,
        )
    }

    // Navigates and tracks "play" only when the page index is within the style's image list;
    // otherwise nothing happens.
    private fun showFullScreenVideo(
        selectedPage: Int,
        styleConfiguration: StyleConfiguration,
    ) {
        if (styleConfiguration.imageList.size > selectedPage) {
            navigationManager.navigate(
                screen = Screen.VideoFullScreen(
                    selectedPage,
                    itemType,
                    instanceId,
                ),
            )
            sendClickPlayVideoAnalytics()
        }
    }

    // Launched in GlobalScope, so the snackbar is not cancelled when the ViewModel is cleared. Its
    // action runs onReload.
    fun showErrorSnackBar() {
        GlobalScope.launch {
            snackbarAgent.showSnackbar(
                "Error",
                SnackbarType.ERROR,
                actionLabel = "Try Again",
                duration = ri_2.Short,
                onAction = { onReload() },
            )
        }
    }

    fun showFullScreenImagePager(selectedPage: Int) {
        navigationManager.navigate(
            screen = Screen.ImagePagerFullScreen(
                selectedPage,
                itemType,
                instanceId,
            ),
        )
    }

    // Chooses the sheet by component type. Colour and fit sheets fall back from the recorded
    // position to the first option, and show nothing when the list is empty. The size guide sheet
    // opens only after its data arrives. Other component types are ignored.
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun onShowSheet(
        component: PdpComponent,
        stopLoadingCallback: () -> Unit,
    ) {
        when (component) {
            is PdpComponent.ColorSelector -> {
                val colorOptions = component.colorList
                val colorOption = colorOptions.getOrNull(component.selectedColourPos)
                    ?: colorOptions.firstOrNull()
                    ?: return
                // Each colour option is copied with a product thumbnail URL built from its own
                // item number; selectedColor keeps the original option without that URL.
                _sheetState.value = SheetState.ColorSheet(
                    colorList = ArrayList(colorOptions.map { option ->
                        option.copy(
                            imageUrl = imagePatterns.buildUrl(ImageThumbType.PRODUCT_THUMB, option.itemNumber),
                        )
                    }),
                    selectedColor = colorOption,
                )
            }

            is PdpComponent.FitSelector -> {
                val fits = component.fitList
                val fit = fits.getOrNull(component.selectedFitPos)
                    ?: fits.firstOrNull()
                    ?: return
                _sheetState.value = SheetState.FitSheet(fits, fit)
            }

            is PdpComponent.SizeSelector -> {
                pdpAnalyticsDelegate.trackSizeDropdownEvents()
                // The sheet is told whether the style is personalised; false while no style is
                // loaded.
                _sheetState.value = SheetState.SizeSheet(
                    component.sizeList,
                    component.selectedSizePos,
                    currentStyleConfiguration?.isPersonalised ?: false,
                )
            }

            is PdpComponent.SplitSizeSelector -> {
                // Without a loaded style no split-size sheet is shown.
                val styleConfiguration = currentStyleConfiguration
                    ?: return
                val key = component.changedSize
                // Available options depend on the split choices already stored for this item, so
                // picking a waist can narrow the leg list.
                val availableSizeOptions = splitSizeDataHelper.resolveSelections(
                    component,
                    styleConfiguration,
                    _selectedSplitSizes.value[styleConfiguration.itemNumber]
                        ?: emptyMap(),
                )

                pdpAnalyticsDelegate.trackSizeDropdownEvents()
                _sheetState.value = SheetState.SplitSizeSheet(
                    availableSizeOptions,
                    key,
                    null,
                    availableSizeOptions.firstOrNull {
                        // Preselects the option whose name matches the component's current choice
                        // for this key; null when nothing matches.
                        it.name == component.selectedSizes[key]
                    },
                ) { selectedSize ->
                    onSplitSizeSelectionChanged(key, selectedSize?.name ?: return@SplitSizeSheet)
                }
            }

            is PdpComponent.SizeGuide -> {
                // Passes true for the snackbar flag. stopLoadingCallback runs only once a guide
                // has loaded, so on failure the caller's loading indicator is not stopped here.
                getSizeGuideData(true) {
                    stopLoadingCallback()
                    _sheetState.value = SheetState.SizeGuideSheet
                }
            }

            is PdpComponent.Reviews -> {
                val itemNumber = currentStyleConfiguration?.itemNumber ?: ""
                _sheetState.value = SheetState.ReviewsSheet(
                    itemNumber,
                )
            }

            else -> Unit
        }
    }

    override fun getCurrentSource(): StateFlow<RecommendationSource?> = recommendationsDelegate.getCurrentSource()
    override fun trackLoadIFrame(event: String) {
        pdpAnalyticsDelegate.trackLoadIFrame(event)
    }

    override fun trackBannerOpenedEvents() {
        pdpAnalyticsDelegate.trackBannerOpenedEvents()
    }

    override fun trackPriceHistoryOpenedEvents() {
        pdpAnalyticsDelegate.trackPriceHistoryOpenedEvents()
    }

    override fun trackReviewStarsOpenedEvents() {
        pdpAnalyticsDelegate.trackReviewStarsOpenedEvents()
    }

    override fun trackReviewDetailsOpenedEvents() {
        pdpAnalyticsDelegate.trackReviewDetailsOpenedEvents()
    }

    override fun trackReadMoreDescriptionOpenedEvents() {
        pdpAnalyticsDelegate.trackReadMoreDescriptionOpenedEvents()
    }

    override fun trackBannerContentClickedEvents(url: String, modules: ContentModule) {
        pdpAnalyticsDelegate.trackBannerContentClickedEvents(url, modules)
    }

    override fun trackShareItemOpenEvents() {
        pdpAnalyticsDelegate.trackShareItemOpenEvents()
    }

    // Sends the same share-open event as trackShareItemOpenEvents.
    override fun shareAnalyticsEvent() {
        pdpAnalyticsDelegate.trackShareItemOpenEvents()
    }


    // Suspends in the caller's coroutine. It leaves the flag unchanged when the feature is
    // disabled or no style is loaded, and otherwise replaces it with the repository's answer for
    // the current item number.
    private suspend fun getSizeGuideAvailability() {
        if (!welviZa.isSizeGuideAvailabilityEnabled) return
        val styleConfiguration = currentStyleConfiguration ?: return
        _isSizingGuideAvailable.update {
            sizingGuideRepository.isSizeGuideAvailable(styleConfiguration.itemNumber)
        }
    }

    // Open analytics are tracked on every call, even when a load is already in progress. Only one
    // load runs at a time. SizeGuideLoader clears the flag. When a call returns early, or no guide
    // is held, its onComplete is never invoked.
    override fun getSizeGuideData(showSnackBar: Boolean, onComplete: (SizeGuide) -> Unit) {
        pdpAnalyticsDelegate.trackSizeGuideOpenEvents()
        if (_isSizeGuideLoading.value) return
        _isSizeGuideLoading.value = true
        // The load runs on the IO dispatcher; the callback wrapper drops a null guide so
        // onComplete only ever receives a loaded one.
        viewModelScope.launch(ioDispatcher) {
            SizeGuideLoader(this@PdpViewModel, showSnackBar) { it?.let(onComplete) }
        }
    }

    override fun sendVideoFinishedAnalytics() {
        // The three video events differ only in the string passed: "complete", "close" and "play".
        pdpAnalyticsDelegate.trackVideoAnalytics("complete")
    }

    override fun sendCloseVideoAnalytics() {
        pdpAnalyticsDelegate.trackVideoAnalytics("close")
    }

    internal fun sendClickPlayVideoAnalytics() {
        pdpAnalyticsDelegate.trackVideoAnalytics(
            "play",
        )
    }

    override fun trackVideoAnalytics(param: String) {
        pdpAnalyticsDelegate.trackVideoAnalytics(param)
    }

    override fun stopPlpToPdpTimer() {
        pdpAnalyticsDelegate.stopPlpToPdpTimer()
    }

    // Same call as trackStartAddToBagTimer.
    override fun startTimerEvent() {
        pdpAnalyticsDelegate.trackStartAddToBagTimer()
    }

    override fun trackStartAddToBagTimer() {
        pdpAnalyticsDelegate.trackStartAddToBagTimer()
    }

    override fun trackStopAddToBagTimer() {
        pdpAnalyticsDelegate.trackStopAddToBagTimer()
    }

    override fun trackTaglineEvents(taglinePosition: String, message: String) {
        pdpAnalyticsDelegate.trackTaglineEvents(taglinePosition, message)
    }

    override fun trackCategoryPillsPosition(pills: List<String>, isExternalLink: Boolean) {
        pdpAnalyticsDelegate.trackCategoryPillsPosition(pills, isExternalLink)
    }

    override fun trackCategoryPillClicked(pillText: String, position: Int, isExternalLink: Boolean) {
        pdpAnalyticsDelegate.trackCategoryPillClicked(pillText, position, isExternalLink)
    }

    override fun trackJalviVoEvent(
        ribbonTitle: String,
        item: RecommendationItem,
        jalviVoAnalyticsData: JalviVoInfo,
    ) {
        recommendationsDelegate.trackJalviVoEvent(ribbonTitle, item, jalviVoAnalyticsData)
    }

    // Sent only when AppPersonalisation consent is allowed. It always uses the constructor's item
    // number, even after a colour or fit change has loaded another style.
    private fun sendFenvoDexViewItemEvent() {
        if (consentAgent.isConsented(ConsentBucket.AppPersonalisation)) {
            viewModelScope.launch {
                pdpAnalyticsDelegate.trackFenvoDexViewItemEvent(getItemNumber())
            }
        }
    }

    // Selecting a size immediately rebuilds the page and then tries to add to the bag, so choosing
    // from the size sheet doubles as confirming the add.
    override fun onSizeSelectionChanged(size: SizeItem) {
        _selectedSize.value = Selection.Selected(size)
        currentStyleConfiguration?.let { styleConfiguration ->
            _state.value =
                buildItemDetailState(
                    styleConfiguration = styleConfiguration,
                    isAddingToBag = false,
                )
        }
        addToBag()
    }

    // Without a selected size, it either flags missing split sizes or opens the size sheet. With a
    // size selected, personalised styles go through a stock check while other styles are added to
    // the bag.
    override fun addToBag() {
        val observing = _selectedSize.value
        val isSizeSelected = observing is Selection.Selected
        if (!isSizeSelected) {
            val styleConfiguration = currentStyleConfiguration ?: return
            val splitSizeItems = styleConfiguration.splitSizesMap
            pdpAnalyticsDelegate.trackSizeOpenFromAddToBagEvents()
            // Compares the number of chosen split keys with the number of split groups. For
            // example, a style with waist and leg groups but only a waist choice gives 1 != 2, so
            // the error flag is set instead of the sheet opening.
            if (welviZa.isSplitSizingEnabled &&
                splitSizeItems.isNotEmpty() &&
                getSelectedSplitSizeData(styleConfiguration).size != splitSizeItems.size
            ) {
                _showNoSplitSizeSelectionError.update { true }
            } else {
                // Reads the combined state, not _state, and opens the sheet for its first
                // SizeSelector; if the page has none, nothing happens.
                val itemDetails = state.value as? PdpState.ItemDetails ?: return
                val components = itemDetails.pdpComponentList
                val component =
                    components.firstOrNull { it is PdpComponent.SizeSelector }
                        ?: return
                onShowSheet(component) {}
            }
        } else {
            val styleConfiguration = currentStyleConfiguration ?: return
            if (styleConfiguration.isPersonalised) {
                // The stock check gets the selected size's id, or an empty string when the choice
                // has none, and hands its result back to the same delegate.
                val selectedSku = _selectedSize.value.choice?.id.orEmpty()
                personalisedItemsDelegate.checkForStock(
                    styleConfiguration,
                    selectedSku,
                ) { inlineData ->
                    personalisedItemsDelegate.handleInlineData(inlineData)
                }
            } else {
                // Publishing the adding state before the coroutine starts lets the screen show
                // progress at once. The page is rebuilt with isAddingToBag false once the bag
                // event has been processed and the analytics sent.
                _state.value = buildItemDetailState(
                    styleConfiguration = styleConfiguration,
                    isAddingToBag = true,
                )

                viewModelScope.launch(ioDispatcher) {
                    // Always a single unit of the current style, carrying the selected size's id
                    // as the option number.
                    val addToBagRequest = ShoppingBagAddItemRequest(
                        itemNumber = styleConfiguration.itemNumber,
                        optionNumber = _selectedSize.value.choice?.id,
                        quantity = 1,
                    )
                    shoppingBag.processEvent(BagEvent(listOf(addToBagRequest)), false)
                    sendAddToBagAnalytics()
                    _state.value = buildItemDetailState(
                        styleConfiguration = styleConfiguration,
                        isAddingToBag = false,
                    )
                }
            }
        }
    }

    override fun isSplitSizingEnabled() = welviZa.isSplitSizingEnabled

    // Takes the chosen size as is and tracks it. The rebuild may then replace it with the size
    // derived from the stored split selections when split sizing is on.
    override fun onSplitSizeSelectionChanged(key: String, size: SizeItem) {
        _selectedSize.value = Selection.Selected(size)
        val styleConfiguration = currentStyleConfiguration ?: return
        pdpAnalyticsDelegate.trackSplitSizeChangeEvents(styleConfiguration.itemNumber, size, key)
        currentStyleConfiguration?.let {
            _state.value = buildItemDetailState(
                styleConfiguration = it,
                isAddingToBag = false,
            )
        }
    }

    // Merges the split choices of the last modified style with this style's own, then sets the
    // changed key. For example, the last style has waist 32 and leg 30 and this one has leg 32:
    // the merge gives waist 32 and leg 32, because this style's entries are added last and win.
    override fun onSplitSizeSelectionChanged(key: String, value: String) {
        val styleConfiguration = currentStyleConfiguration ?: return
        val itemNumber = styleConfiguration.itemNumber
        val currentEntry = _selectedSplitSizes.value[lastModifiedItemNumber] ?: emptyMap()
        val previousEntry = _selectedSplitSizes.value[itemNumber] ?: emptyMap()
        val stickySplitSelections = (currentEntry + previousEntry).toMutableMap()
        lastModifiedItemNumber = itemNumber

        // When no size option has the chosen name, a new SizeItem is made from the value, so the
        // choice is still recorded and tracked.
        val size = styleConfiguration.sizeOptions.firstOrNull { it.name == value }
            ?: SizeItem(
                value,
                value,
                "0",
            )
        pdpAnalyticsDelegate.trackSplitSizeChangeEvents(itemNumber, size, key)

        stickySplitSelections[key] = Selection.Selected(size)

        // Stored under the current item number, replacing any earlier map for it, while other
        // styles' entries are kept.
        _selectedSplitSizes.value =
            _selectedSplitSizes.value + mapOf(itemNumber to stickySplitSelections)

        // The overall size is derived from the complete merged split choices rather than from the
        // single key just changed.
        _selectedSize.value = splitSizeDataHelper.findSelection(styleConfiguration, stickySplitSelections)
        _state.value = buildItemDetailState(
            styleConfiguration = styleConfiguration,
            isAddingToBag = false,
        )
    }

    // Has a side effect: with split sizing on and split choices stored, it overwrites
    // _selectedSize with the size derived from them. Every call builds a fresh share URL and a new
    // flow holding the favourite status at this moment, so the snapshot does not follow later
    // favourite changes.
    internal fun buildItemDetailState(
        styleConfiguration: StyleConfiguration,
        isAddingToBag: Boolean = false,
    ): PdpState.ItemDetails {
        val selectedSplitSizes = getSelectedSplitSizeData(styleConfiguration)
        if (welviZa.isSplitSizingEnabled &&
            styleConfiguration.splitSizesMap.isNotEmpty() &&
            selectedSplitSizes.values.isNotEmpty()
        ) {
            _selectedSize.value = splitSizeDataHelper.findSelection(
                styleConfiguration,
                selectedSplitSizes.toMutableMap(),
            )
        }
        val deepLinkUrl = shareService.buildStyleUrl(
            styleConfiguration.itemNumber,
            null,
        )
        return pdpStateBuilder.buildItemDetails(
            style = styleConfiguration,
            isAvailable = isAddingToBag,
            selectedCoord = _selectedCoord,
            selectedFit = _selectedFit,
            selectedColor = _selectedColor,
            selectedSize = _selectedSize.value,
            selectedSplitSizes = selectedSplitSizes,
            quantity = _currentImagePagerPosition,
            isInStock = _isSizingGuideAvailable.value,
            sofaFlags = MutableStateFlow(isFavourite()),
            showLabels = isExternalLink,
            showShareItemInNavigation = welviZa.isShareItemEnabled,
            shareItemUrl = deepLinkUrl,
        )
    }

    /**
     * Falls back to the selections of the last modified style, so the split size
     * combination sticks when the user switches style.
     */
    private fun getSelectedSplitSizeData(
        styleConfiguration: StyleConfiguration,
    ): Map<String, Selection<SizeItem>> {
        // Example: style "B" has no entry but the last modified style "A" holds a waist choice, so
        // B's page is built with A's waist choice.
        return _selectedSplitSizes.value[
            styleConfiguration.itemNumber,
        ]
            ?: _selectedSplitSizes.value[lastModifiedItemNumber]
            ?: emptyMap()
    }

    // Runs on viewModelScope's default dispatcher and uses whichever style is current when the
    // coroutine starts.
    private fun getCountdownTimers() {
        viewModelScope.launch {
            val styleConfiguration = currentStyleConfiguration ?: return@launch
            countdownTimerDelegate.loadCountdownTimerData(styleConfiguration.itemNumber)
        }
    }

    override suspend fun getCreditBanner(): Boolean = recommendationsDelegate.getCreditBanner()
    override fun getCreditBannerUiState(): StateFlow<CreditBannerUiState> =
        recommendationsDelegate.getCreditBannerUiState()

    override fun setIdleState() {
        cmsBannerDelegate.setIdleState()
    }

    override fun setLoadingState() {
        cmsBannerDelegate.setLoadingState()
    }

    override suspend fun fetchCmsBanner(bannerId: String, price: String?) {
        cmsBannerDelegate.fetchCmsBanner(bannerId, price)
    }

    override fun getBannerIds() = cmsBannerDelegate.getBannerIds()

    // Fetches only when the style has a non-blank banner fragment id and the banner feature is on.
    // The price sent is the style's maximum price as a string.
    internal suspend fun getCmsBanner() {
        val styleConfiguration = currentStyleConfiguration ?: return
        val bannerId = styleConfiguration.bannerFragmentId
        if (!bannerId.isNullOrBlank() &&
            welviZa.isCmsBannerEnabled
        ) {
            val price = styleConfiguration.pricing.priceRange.maxPrice.toString()
            cmsBannerDelegate.fetchCmsBanner(bannerId, price)
        }
    }

    // Uses the base item number of the constructor's item. reloadStyle later fetches again with
    // the new style's formatted item number.
    private fun fetchRecommendations() {
        viewModelScope.launch {
            recommendationsDelegate.fetchRecommendationsForPage(
                PageType.PDP,
                toBaseItemNumber(getItemNumber()),
                currentStyleConfiguration?.department,
            )
        }
    }

    // Split-size choices and the per-coord colour memory are not cleared here.
    private fun resetSelections() {
        _selectedFit = Selection.Empty()
        _selectedColor = Selection.Empty()
        _selectedSize.value = Selection.Empty()
        _primaryCoord = Selection.Empty()
        _selectedCoord = Selection.Empty()
        _currentImagePagerPosition = 0
        personalisedItemsDelegate.resetErrorState()
    }

    // Runs after a failed reload, while currentStyleConfiguration still holds the previous style.
    // Fit, colour and coord are re-derived from it so the page no longer shows the choice that
    // failed to load.
    private fun handleSelectionFailure() {
        val styleConfiguration = currentStyleConfiguration ?: return
        val itemNumber = styleConfiguration.itemNumber
        _selectedFit = findSelection(itemNumber, styleConfiguration.fitOptions)
        _selectedColor = findSelection(itemNumber, styleConfiguration.colorOptions)
        _selectedCoord = styleConfiguration.coords.coordWithTradableItem(itemNumber)
        viewModelScope.launch {
            showSnackBar()
        }
        _state.value = buildItemDetailState(
            styleConfiguration = styleConfiguration,
            isAddingToBag = false,
        )
    }

    // Order matters: the new colour is stored, the split-size choice is re-derived, the colour is
    // remembered for the current coord, and the view flags are reset. The page is then rebuilt
    // with the still current style before the banner and timers are set loading and the colour's
    // own item is fetched.
    override fun onColorSelectionChanged(color: Color) {
        val styleConfiguration = currentStyleConfiguration ?: return
        _selectedColor = Selection.Selected(color)
        _selectedSize.value = resolveSplitSizeSelection()
        // Keyed by the selected coord's id. With no coord selected, the colour is not remembered.
        _selectedCoord.choice?.id?.let { coordName ->
            _coordColorSelections.update { selections -> selections + (coordName to _selectedColor) }
        }
        _currentImagePagerPosition = 0
        _isDescriptionExpanded.value = false
        _showNoSplitSizeSelectionError.update { false }
        _state.value = buildItemDetailState(
            styleConfiguration = styleConfiguration,
            isAddingToBag = false,
        )
        pdpAnalyticsDelegate.trackColorChangeEvents(
            color.name,
            styleConfiguration.colorOptions.size,
        )
        cmsBannerDelegate.setLoadingState()
        countdownTimerDelegate.setLoadingState()
        reloadStyle(color.itemNumber)
    }

    // Follows the same order as a colour change, but a fit is not remembered per coord.
    override fun onFitSelectionChanged(fit: Fit) {
        val styleConfiguration = currentStyleConfiguration ?: return
        _selectedFit = Selection.Selected(fit)
        _selectedSize.value = resolveSplitSizeSelection()
        _currentImagePagerPosition = 0
        _isDescriptionExpanded.value = false
        _showNoSplitSizeSelectionError.update { false }
        _state.value = buildItemDetailState(
            styleConfiguration = styleConfiguration,
            isAddingToBag = false,
        )
        pdpAnalyticsDelegate.trackFitChangeEvents(fit.name)
        cmsBannerDelegate.setLoadingState()
        countdownTimerDelegate.setLoadingState()
        reloadStyle(fit.itemNumber)
    }

    // A coord change clears the size, restores the colour last chosen under this coord (or Empty),
    // and rebuilds the page before fetching the tradable item that best matches the current fit
    // and colour.
    override fun onCoordSelected(coord: Coord) {
        val styleConfiguration = currentStyleConfiguration ?: return
        _selectedCoord = Selection.Selected(coord)
        val coordItemNumber: String
        _selectedSize.value = Selection.Empty()
        _selectedColor = coord.id.let { _coordColorSelections.value[it] } ?: Selection.Empty()
        _currentImagePagerPosition = 0
        _isDescriptionExpanded.value = false
        _showNoSplitSizeSelectionError.update { false }
        _state.value = buildItemDetailState(
            styleConfiguration = styleConfiguration,
            isAddingToBag = false,
        )

        val tradableItem = coordTradableItemMatchingSelectedFitAndColor()
        coordItemNumber = tradableItem?.itemNumber ?: ""

        // Coord-change analytics are sent only when a primary coord exists.
        _primaryCoord
            .choice
            ?.also { primaryCoord ->
                pdpAnalyticsDelegate.trackCoordChangeEvents(
                    primaryCoord,
                    coord,
                )
            }
        cmsBannerDelegate.setLoadingState()
        countdownTimerDelegate.setLoadingState()
        personalisedItemsDelegate.resetErrorState()
        reloadStyle(coordItemNumber)
    }

    // Preference order is an exact fit and colour match, then colour only, then fit only, then the
    // first item. For example, with items (Regular, Blue) and (Slim, Red) and a selection of Slim
    // and Blue, there is no exact match, so the colour match (Regular, Blue) wins.
    private fun coordTradableItemMatchingSelectedFitAndColor(): TradableItem? {
        val tradableItems = _selectedCoord.choice?.tradableItems
            ?.takeIf { it.isNotEmpty() }
            ?: return null
        val fitName = _selectedFit.choice?.name
        val colorName = _selectedColor.choice?.name
        return tradableItems.firstOrNull { it.fit == fitName && it.colour == colorName }
            ?: tradableItems.firstOrNull { it.colour == colorName }
            ?: tradableItems.firstOrNull { it.fit == fitName }
            ?: tradableItems.first()
    }

    // Returns the first coord, in list order, whose tradable items include the given item number.
    private fun List<Coord>.coordWithTradableItem(matching: String): Selection<Coord> {
        for (coord in this) {
            if (coord.tradableItems.any { it.itemNumber == matching }) {
                return Selection.Selected(coord)
            }
        }
        return Selection.Empty()
    }

    // Moves the initially selected coord to the front of the list.
    private fun List<Coord>.maintainingPositionOf(initialSelection: Selection<Coord>): List<Coord> {
        val coords = toMutableList()
        val initialCoord = initialSelection.choice ?: return coords
        // Matching uses equality; an Empty selection or a coord not in the list returns an
        // unchanged copy. Example: [A, B, C] with B selected gives [B, A, C].
        val index = coords.indexOfFirst { it == initialCoord }
        if (index != -1) {
            coords.add(0, coords.removeAt(index))
        }
        return coords
    }

    // Colours and coords of the fetched style are reordered against the previous style's lists
    // using each item's item number or id, and the primary coord is moved to the front.
    // currentStyleConfiguration is replaced inside map, before the state is built from it. On
    // failure, the error is logged and the previous style's selections are restored.
    private fun reloadStyle(newItemNumber: String) {
        viewModelScope.launch(ioDispatcher) {
            productDataAgent.fetchStoryByName(newItemNumber)
                .map { styleConfiguration ->
                    val colors = styleConfiguration.colorOptions
                    val sizes = styleConfiguration.sizeOptions
                    val itemNumber = styleConfiguration.itemNumber
                    styleConfiguration.colorOptions = colors.sortByOrder(
                        currentStyleConfiguration?.colorOptions ?: emptyList(),
                    ) { it.itemNumber }
                    styleConfiguration.coords = styleConfiguration.coords.sortByOrder(
                        currentStyleConfiguration?.coords ?: emptyList(),
                    ) { it.id }.maintainingPositionOf(_primaryCoord)
                    currentStyleConfiguration = styleConfiguration
                    _selectedFit = findSelection(itemNumber, styleConfiguration.fitOptions)
                    _selectedColor = findSelection(itemNumber, styleConfiguration.colorOptions)
                    // As on first load, a lone size is preselected; otherwise the earlier size
                    // selection is kept.
                    if (sizes.size == 1) {
                        _selectedSize.value = Selection.Selected(sizes.first())
                    }
                    buildItemDetailState(
                        styleConfiguration = styleConfiguration,
                        isAddingToBag = false,
                    )
                }
                .onSuccess { itemDetails ->
                    _state.value = itemDetails
                    launch { getCmsBanner() }
                    getCountdownTimers()
                    // Recommendations are refetched for the new style's formatted item number and
                    // department.
                    recommendationsDelegate.fetchRecommendationsForPage(
                        PageType.PDP,
                        currentStyleConfiguration?.formattedItemNumber,
                        currentStyleConfiguration?.department,
                    )
                    sendPdpAppearAnalytics()
                    sendFenvoDexViewItemEvent()
                    updateInlineWebView()
                }
                .onFailure { error ->
                    Logger.tag("PdpViewModel")
                    Logger.e(error)
                    handleSelectionFailure()
                    // The banner is fetched again even on failure, for the previous style, because
                    // onColor, onFit and onCoord changes set it loading before the reload.
                    launch { getCmsBanner() }
                }
        }
    }

    // Uses only the current style's own stored split choices, without the last modified fallback.
    // It returns Empty when split sizing is off or the style has no split groups.
    private fun resolveSplitSizeSelection(): Selection<SizeItem> {
        val styleConfiguration = currentStyleConfiguration ?: return Selection.Empty()
        val currentStickySplitSelections =
            _selectedSplitSizes.value[styleConfiguration.itemNumber] ?: emptyMap()
        return if (welviZa.isSplitSizingEnabled && styleConfiguration.splitSizesMap.isNotEmpty()) {
            splitSizeDataHelper.findSelection(
                styleConfiguration,
                currentStickySplitSelections.toMutableMap(),
            )
        } else {
            Selection.Empty()
        }
    }

    // The rebuild passes the new pager position to the state builder before the change is tracked.
    override fun onImageChanged(position: Int) {
        _currentImagePagerPosition = position
        currentStyleConfiguration?.let { styleConfiguration ->
            _state.value = buildItemDetailState(
                styleConfiguration = styleConfiguration,
                isAddingToBag = false,
            )
        }
        pdpAnalyticsDelegate.trackImageChangedEvents(position)
    }

    // selectedPage must be within the filtered list. A video page opens the video screen, an image
    // page opens the image pager, and an unknown type only records the button press.
    override fun onImagedTapped(selectedPage: Int) {
        val styleConfiguration = currentStyleConfiguration ?: return
        val zoomImages = styleConfiguration.imageList.ifEmpty { buildFallbackZoomImageList(styleConfiguration.itemNumber) }
            .filter { welviZa.isVideoEnabled || it.type != MediaType.VIDEO } // the pages, as zoomImageUrls lists them
        when (zoomImages[selectedPage].type) {
            MediaType.IMAGE -> showFullScreenImagePager(
                selectedPage = selectedPage,
            )
            MediaType.VIDEO -> showFullScreenVideo(
                selectedPage = selectedPage,
                styleConfiguration = styleConfiguration,
            )
            MediaType.UNKNOWN -> Unit
        }
        pdpAnalyticsDelegate.trackPdpButtonPress("fullscreen")
    }

    override fun toggleImagePagerOverlay() {
        _showImagePagerOverlay.value = false
    }

    // Example: item "123" yields one image item whose second value is "123s".
    private fun buildFallbackZoomImageList(itemNumber: String): List<MediaItem> = listOf(
        MediaItem(
            itemNumber,
            itemNumber + "s",
            MediaType.IMAGE,
        ),
    )

    // Recomputed on every read from the current style. Each pair is a URL and a flag that is true
    // for videos; video entries are dropped when video is disabled, so indexes match
    // onImagedTapped's filtered list.
    override val zoomImageUrls: List<Pair<String, Boolean>> get() {
        val styleConfiguration = currentStyleConfiguration ?: return emptyList()
        val zoomImages = styleConfiguration.imageList.ifEmpty { buildFallbackZoomImageList(styleConfiguration.itemNumber) }
        return zoomImages
            .filter { image ->
                welviZa.isVideoEnabled ||
                    image.type != MediaType.VIDEO
            }
            .map { image ->
                Pair(
                    first = if (image.type == MediaType.VIDEO) {
                        videoPreviewUrl(welviZa.videoPreviewUrlTemplate, image.id)
                    } else {
                        val pattern: String = imagePatterns.buildUrl(
                            ImageThumbType.PRODUCT_ZOOM,
                            image.id,
                        )
                        pattern
                    },
                    second = image.type == MediaType.VIDEO,
                )
            }
    }

    override fun getAccordionUiState(): StateFlow<AccordionUiState> = cmsBannerDelegate.getAccordionUiState()

    // The suspending form runs in the caller's coroutine, while loadMoreSolriTia launches its own
    // on viewModelScope.
    override suspend fun loadSolriTia(itemNumbers: List<String>) {
        recommendationsDelegate.loadSolriTia(itemNumbers)
    }

    override fun loadMoreSolriTia(itemNumbers: List<String>) {
        viewModelScope.launch {
            recommendationsDelegate.loadSolriTia(itemNumbers)
        }
    }

    override suspend fun trackFenvoDexViewItemEvent(itemNumber: String) {
        pdpAnalyticsDelegate.trackFenvoDexViewItemEvent(itemNumber)
    }

    override fun getRecommendationsUiState(): StateFlow<RecommendationsUiState> =
        recommendationsDelegate.getRecommendationsUiState()

    override fun trackFitChangeEvents(fitName: String) {
        pdpAnalyticsDelegate.trackFitChangeEvents(fitName)
    }

    override fun trackColorChangeEvents(colorName: String, colorsCount: Int) {
        pdpAnalyticsDelegate.trackColorChangeEvents(colorName, colorsCount)
    }

    override fun trackCoordChangeEvents(primaryCoord: Coord, selectedCoord: Coord) {
        pdpAnalyticsDelegate.trackCoordChangeEvents(primaryCoord, selectedCoord)
    }

    override fun trackImageChangedEvents(selection: Int) {
        pdpAnalyticsDelegate.trackImageChangedEvents(selection)
    }

    override fun trackPdpButtonPress(buttonName: String) {
        pdpAnalyticsDelegate.trackPdpButtonPress(buttonName)
    }

    override fun trackSizeChangeEvents(itemNumber: String, size: SizeItem) {
        pdpAnalyticsDelegate.trackSizeChangeEvents(itemNumber, size)
    }

    override fun trackSplitSizeChangeEvents(itemNumber: String, selection: SizeItem, key: String) {
        pdpAnalyticsDelegate.trackSplitSizeChangeEvents(itemNumber, selection, key)
    }

    override fun trackUpdateFavouritesAnalytics(
        styleConfiguration: StyleConfiguration,
        selectedSize: SizeItem?,
        didAddToFavourites: Boolean,
        isBundleItem: Boolean,
    ) {
        pdpAnalyticsDelegate.trackUpdateFavouritesAnalytics(
            styleConfiguration,
            selectedSize,
            didAddToFavourites,
            isBundleItem,
        )
    }

    override fun trackSizeDropdownEvents() {
        pdpAnalyticsDelegate.trackSizeDropdownEvents()
    }

    override fun trackSizeOpenFromAddToBagEvents() {
        pdpAnalyticsDelegate.trackSizeOpenFromAddToBagEvents()
    }

    override fun trackSizeGuideOpenEvents() {
        pdpAnalyticsDelegate.trackSizeGuideOpenEvents()
    }

    override fun trackAddToBagAnalytics(
        styleConfiguration: StyleConfiguration,
        selectedSize: SizeItem?,
        isBundleItem: Boolean,
    ) {
        pdpAnalyticsDelegate.trackAddToBagAnalytics(
            styleConfiguration,
            selectedSize,
            isBundleItem,
        )
    }

    // Skipped when no size is selected. Otherwise it sends a size-change event and then the
    // add-to-bag event, always marked as not a bundle.
    private fun sendAddToBagAnalytics() {
        val styleConfiguration = currentStyleConfiguration ?: return
        val selectedSize = _selectedSize.value.choice ?: return
        pdpAnalyticsDelegate.trackSizeChangeEvents(styleConfiguration.itemNumber, selectedSize)
        pdpAnalyticsDelegate.trackAddToBagAnalytics(
            styleConfiguration,
            selectedSize,
            false,
        )
    }

    override fun trackPdpAppearAnalytics(
        styleConfiguration: StyleConfiguration,
        selectedSize: SizeItem?,
        bannerIds: String?,
        isBundleItem: Boolean,
        bundleItemNumbers: List<String>,
    ) {
        pdpAnalyticsDelegate.trackPdpAppearAnalytics(
            styleConfiguration,
            selectedSize,
            bannerIds,
            isBundleItem,
            bundleItemNumbers,
        )
    }

    // Pill titles are tracked only when the style has category links, skipping pills without text.
    private fun sendPdpAppearAnalytics() {
        val styleConfiguration = currentStyleConfiguration ?: return
        val selectedSize = _selectedSize.value.choice
        val bannerIds = cmsBannerDelegate.getBannerIds()
        pdpAnalyticsDelegate.trackPdpAppearAnalytics(
            styleConfiguration,
            selectedSize,
            bannerIds,
        )
        val categoryPills = styleConfiguration.categoryLinks
        if (!categoryPills.isNullOrEmpty()) {
            val pillTitles = categoryPills.mapNotNull { pill ->
                pill.text
            }
            pdpAnalyticsDelegate.trackCategoryPillsPosition(pillTitles, isExternalLink)
        }
    }

    // Analytics follow the new value: opening sends the read-more events, and closing sends only
    // the "read less" press.
    override fun toggleDescription() {
        _isDescriptionExpanded.update { !it }
        if (_isDescriptionExpanded.value) {
            pdpAnalyticsDelegate.trackReadMoreDescriptionOpenedEvents()
            pdpAnalyticsDelegate.trackPdpButtonPress("read more")
        } else {
            pdpAnalyticsDelegate.trackPdpButtonPress("read less")
        }
    }

    override fun onToggleCareAndFabric() {
        _isCareAndFabricExpanded.update { !it }
    }

    override fun onToggleAccordion() {
        _isAccordionExpanded.update { !it }
        if (_isAccordionExpanded.value) {
            pdpAnalyticsDelegate.trackBannerOpenedEvents()
        }
    }

    override fun onTogglePriceHistory() {
        _isPriceHistoryExpanded.update { !it }
        if (_isPriceHistoryExpanded.value) {
            pdpAnalyticsDelegate.trackPriceHistoryOpenedEvents()
        }
    }

    // The analytics flag is the opposite of the favourite status read before the request, i.e. the
    // action about to be taken. Which favourites call is made depends on that same status.
    override fun onToggleFavourite() {
        viewModelScope.launch {
            val styleConfiguration = currentStyleConfiguration ?: return@launch
            val addToBagRequest = FavouriteRequest(
                itemNumber = styleConfiguration.itemNumber,
                optionCode = "-1",
                wrappedFavourite = null,
            )
            trackUpdateFavouritesAnalytics(
                styleConfiguration,
                _selectedSize.value.choice,
                !isFavourite(),
                false,
            )
            if (isFavourite()) {
                favouritesAgent.sendRequest(addToBagRequest)
            } else {
                favouritesAgent.mapResponse(addToBagRequest)
            }
        }
    }

    override fun onTermsClicked() {
        navigationManager.navigate(
            screen = Screen.CmsStoreFront(
                "terms",
            ),
        )
    }


    // These getters read the flags on every access, so flag changes show without rebuilding the
    // ViewModel.
    override val isEarlySaleActive get() = welviZa.isEarlySaleActive

    override val isCategoryPillsEnabled get() = welviZa.isCategoryPillsEnabled


    override val isSocialPdpEnabled get() = welviZa.isSocialPdpEnabled

    // Navigates first, then clears the sheet locally and tells the action delegate to hide it.
    override fun onProductInformationClicked(itemNumber: String) {
        navigationManager.navigate(
            screen = Screen.ProductDetailScreen(
                itemNumber,
                "",
                itemType,
                "",
            ),
        )
        hideSheet()
    }

    // A null item returns before navigation or any analytics. displayMode FIRST_ONLY sets the
    // third JalviVoInfo value.
    override fun onRecommendationsClicked(
        item: RecommendationItem?,
        title: String,
        index: Int,
        displayMode: DisplayMode?,
    ) {
        val itemNumber = toFormattedItemNumber((item ?: return).itemNumber)
        navigationManager.navigate(
            screen = Screen.ProductDetailScreen(
                itemNumber,
                "",
                itemType,
                "",
            ),
        )
        recommendationsDelegate.sendItemSelectAnalytics(item, title, index)
        recommendationsDelegate.trackJalviVoEvent(
            title,
            item,
            JalviVoInfo("Click", isExternalLink, displayMode == DisplayMode.FIRST_ONLY, isSocialPdpEnabled),
        )
    }

    override fun getSlicedRecommendations(
        uiState: RecommendationsUiState,
        mode: DisplayMode?,
        isSocialFlagPdpEnabled: Boolean,
    ): RecommendationsUiState = recommendationsDelegate.getSlicedRecommendations(
        uiState,
        mode,
        isSocialFlagPdpEnabled,
    )

    // The local sheet is cleared at once, while the delegate is told in a coroutine.
    override fun hideSheet() {
        _sheetState.value = null
        viewModelScope.launch {
            recommendationItemActionDelegate.hideSheet()
        }
    }

    /** The page state from the combined flows' latest values: the first is the page's own state. */
    internal fun createState(values: Array<Any?>): PdpState = values[0] as PdpState

    // A flow over the given flows whose collection yields PdpViewModel.createState for each
    // combined set of values.
    class CombinedState(
        private val flows: Array<out Flow<Any?>>,
        private val model: PdpViewModel
    ) : Flow<PdpState> {

        // Combines the latest values of all flows and lets the view model turn them into one state.
        override suspend fun collect(collector: FlowCollector<PdpState>) {
            combine(*flows) { values -> model.createState(values) }.collect(collector)
        }
    }
}

/*
 * Holds the product-detail screen state for one product given up front as PdpData. At creation it
 * converts that data on the IO dispatcher into a StyleConfiguration, then publishes an ItemDetails
 * state whose component list comes from the badge builder. The public state flow combines that
 * base state with three flags (description expanded, sizing guide available, price history
 * expanded) and patches the matching components whenever one changes, so a toggle does not rebuild
 * the whole state. User events for size choice, add to bag, favourites, size-guide sheets and
 * image paging update these flows and call the bag, favourites, size-guide and analytics
 * collaborators. Methods that need product data read styleConfiguration and return early or take a
 * fallback path while it is still null.
 */
package totalplatform.features.pdp.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.SyncOperations
import bag.addtobag.ShoppingBagAddItemRequest
import app.countrydata.Brand
import product.category.ProductCategory
import app.cms.modules.ContentModule
import app.pdp.state.PdpState as Component
import app.pdp.state.Recommendation
import product.markdown.MarkdownType
import media.MediaType
import melvavex.models.Favourite
import melvavex.models.WrappedFavouriteStyle
import favourite.models.FavouriteRequest
import app.api.EventRepository
import app.evvoro.api.NumberFormatter
import app.evvoro.api.PathBuilder
import app.config.ImageThumbType
import itemnumber.formatItemNumber
import locale.LocaleDataProvider
import timber.log.Timber as Logger
import navigation3.NavigationManager
import navigation3.Screen
import app.pdp.PdpAnalyticsTracker
import welviza.WelviZaView
import app.dranoto.ImageGallery
import app.dranoto.PdpEventHandler
import app.product2.PdpData
import app.pdp.mapper.BadgeBuilder
import pdpmapping.toFavouriteSizeOption
import app.pdp.model.PdpState
import app.pdp.model.PdpState.ItemDetails
import app.pdp.model.PdpState.LoadingState
import product.models.PriceRange
import recommendations.RecommendationTracking
import app.welrazo.WelraZoState
import app.compose.Selection as Selection2
import app.appcontrol.AppControlState as AppSettings
import app.pdp.state2.SheetState
import app.pdp.state2.SizeGuideState
import sizeguide.data.SizingGuideSource
import app.providers.SizingGuide
import app.size.SizeItem
import app.size.StockOption
import app.size.StockStatus
import app.snackbar.SnackbarAgent
import app.snackbar.SnackbarType
import androidx.compose.material3.SnackbarDuration as SnackbarLength
import pricing.local.Color
import pricing.local.Coord
import pricing.local.Fit
import pricing.local.Media
import pricing.local.PriceHistoryData
import pricing.local.Pricing
import pricing.local.StyleConfiguration
import app.player.fillPlaceholders
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Implements PdpEventHandler and ImageGallery for a single product. The analytics interface is
 * delegated to pdpAnalyticsDelegate, and several overrides below also forward to that same object
 * explicitly. instanceId is returned by getInstanceId and passed to the full-screen image pager as
 * its scope id.
 */
@Keep
class PdpDataViewModel(
    private val instanceId: String,
    private val productDetails: PdpData,
    private val imagePatterns: PathBuilder,
    private val welviZa: WelviZaView,
    private val navigationManager: NavigationManager,
    private val snackbarAgent: SnackbarAgent,
    private val pdpAnalyticsDelegate: PdpAnalyticsTracker,
    private val favouritesAgent: EventRepository,
    private val shoppingBagAgent: SyncOperations,
    private val currencyFormatter: NumberFormatter,
    private val sizingGuideRepository: SizingGuideSource,
    private val pdpDataComponentMapper: BadgeBuilder,
    override val localeDataProviderService: LocaleDataProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(), PdpEventHandler,
    PdpAnalyticsTracker by pdpAnalyticsDelegate,
    ImageGallery {

    /**
     * Last pager page reported by onImageChanged. buildItemDetailState passes it to the badge
     * builder, so it must be set before a rebuild for the new page to show.
     */
    private var _currentImagePagerPosition = 0

    /**
     * These switches are fixed to false here, and no method in this class changes them.
     */
    override val isCategoryPillsEnabled = false

    override val isEarlySaleActive = false

    override val isExternalLink = false

    override val isSocialPdpEnabled = false

    val isSplitSizingEnabled = false

    /**
     * Returned unchanged by getSplitSizingChipLimit.
     */
    private val splitSizingChipLimit = 0

    /**
     * Set once by the init coroutine and null until then. The handlers below check it and take an
     * early-return or fallback path while it is null.
     */
    private var styleConfiguration: StyleConfiguration? = null

    /**
     * Guards getSizeGuideData against overlapping fetches. It is set before the coroutine starts
     * and cleared in that coroutine's finally block.
     */
    private val _isSizeGuideLoading = MutableStateFlow(false)
    /**
     * Last guide fetched successfully. It is kept across calls and handed to each getSizeGuideData
     * completion callback.
     */
    private val _sizeGuideData = MutableStateFlow<SizingGuide?>(null)

    /**
     * These expansion flags feed the combined state below. Changing one re-emits state without
     * going through the badge builder again.
     */
    private val _isPriceHistoryExpanded = MutableStateFlow(false)
    private val _isDescriptionExpanded = MutableStateFlow(false)
    /**
     * Starts false and is set by getSizeGuideAvailability after the first state is built. It is
     * also read by buildItemDetailState and by the size selector that addToBag opens.
     */
    private val _isSizingGuideAvailable = MutableStateFlow(false)
    override val isSizingGuideAvailable = _isSizingGuideAvailable.asStateFlow()

    /**
     * Starts as Loading. getSizeGuideData moves it to Success, Error or Zendesk, and a Success
     * state short-circuits later fetches.
     */
    private val _sizeGuideUiState: MutableStateFlow<SizeGuideState> =
        MutableStateFlow(SizeGuideState.Loading)

    override val sizeGuideUiState: StateFlow<SizeGuideState> =
        _sizeGuideUiState.asStateFlow()

    /**
     * Tracks which bottom sheet is open, with null meaning none. onShowSheet and the size-guide
     * callbacks set it, and hideSheet clears it.
     */
    private val _sheetState = MutableStateFlow<SheetState?>(null)
    override val sheetState: StateFlow<SheetState?> = _sheetState.asStateFlow()

    /**
     * Current size choice. It is Empty until the user picks a size or init finds exactly one size
     * option. addToBag treats a null choice as no size selected.
     */
    private val _selectedSize: MutableStateFlow<Selection2<SizeItem>> = MutableStateFlow(
        Selection2.Empty()
    )

    /**
     * True when the favourites list from favouritesAgent.dispatcher holds an entry with this
     * product's item number. A change of selected size triggers a recomputation, but its value is
     * not used in the check. With WhileSubscribed the upstream runs only while something collects
     * the flow, and the value starts as false.
     */
    private val isFavourite: StateFlow<Boolean> =
        combine(
            favouritesAgent.dispatcher,
            _selectedSize
        ) { favourites, selectedSize ->
            val itemNumber = styleConfiguration?.itemNumber
            // Before init sets styleConfiguration the item number is null, so the result is false
            // whatever the list holds.
            itemNumber != null &&
                    favourites.isNotEmpty() &&
                    favourites.any { it.itemNumber == itemNumber }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    override val previousScrollState = MutableStateFlow(0 to 0)

    /**
     * Base state, written by init and by each buildItemDetailState call. The public state is
     * derived from it.
     */
    private val _state = MutableStateFlow<PdpState>(LoadingState)

    /**
     * Started eagerly, so the combine runs from construction and the UI receives LoadingState
     * first. Each emission from any of the four sources re-maps the component list, and states
     * other than ItemDetails pass through unchanged.
     */
    override val state: StateFlow<PdpState> =
        combine(
            _state,
            _isDescriptionExpanded,
            _isSizingGuideAvailable,
            _isPriceHistoryExpanded
        ) { state, descExpanded, sizingAvailable, priceHistoryExpanded ->
            if (state is ItemDetails) {
                // Only three component kinds are patched. For example, toggling the description
                // changes only the ProductDescription's isExpanded, and every other component is
                // returned as is.
                val updatedComponents = state.pdpComponentList.map { component ->
                    when (component) {
                        is Component.ProductDescription -> {
                            component.copy(isExpanded = descExpanded)
                        }

                        is Component.SizeSelector -> {
                            // The item number falls back to an empty string while
                            // styleConfiguration is null.
                            component.copy(
                                itemNumber = styleConfiguration?.itemNumber ?: "",
                                sizeGuideAvailable = sizingAvailable,
                            )
                        }

                        is Component.PriceHistory -> {
                            // A new PriceHistory is built from the existing history and the
                            // current expansion flag.
                            Component.PriceHistory(
                                priceHistory = component.priceHistory,
                                isExpanded = priceHistoryExpanded
                            )
                        }

                        else -> component
                    }
                }

                state.copy(pdpComponentList = updatedComponents)
            } else {
                state
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = LoadingState
        )

    /**
     * Builds the product once on the IO dispatcher. The order of steps matters. styleConfiguration
     * is set before _state. A lone size is preselected before the first state, so the badge
     * builder sees it. Size-guide availability is fetched only after the first state is published.
     */
    init {
        viewModelScope.launch(ioDispatcher) {
            val fields = productDetails
            val symbol = currencyFormatter
            // Only the first variant and its first option are used; any later ones are ignored.
            val variant = fields.variants.firstOrNull()
            val variantDetails = variant?.options?.firstOrNull()
            val imagery = fields.imagery
            // The large image, when not blank, comes first, followed by the alternative images in
            // order. Each id is the text after the last dot, or the whole path if there is no dot:
            // "a/b.jpg" gives "jpg", and "a/b" gives "a/b".
            val media: List<Media> = buildList {
                if (imagery.largeImage.isNotBlank()) {
                    val largeImage = imagery.largeImage
                    add(
                        Media(
                            name = largeImage,
                            id = largeImage.substringAfterLast(
                                delimiter = '.',
                                missingDelimiterValue = largeImage
                            ),
                            type = MediaType.IMAGE
                        )
                    )
                }
                addAll(
                    imagery.altImages.map { imagePath ->
                        Media(
                            name = imagePath,
                            id = imagePath.substringAfterLast(
                                delimiter = '.',
                                missingDelimiterValue = imagePath
                            ),
                            type = MediaType.IMAGE
                        )
                    }
                )
            }
            // The same value is passed for both ends of the range, so a single price is formatted.
            val formattedPrice = symbol.formatRange(
                min = fields.price,
                max = fields.price,
            )
            // Unlike the firstOrNull lookups above, this needs at least one variant. An empty list
            // ends the build here, and the state stays LoadingState.
            if (variant == null) return@launch
            // The ranged pricing takes its bounds from the first variant's selling, sale and
            // original prices. The discounted range and cost per unit are left null.
            val rangedPricing = Pricing(
                priceRange = PriceRange(
                    minPrice = fields.variants.first().minSellingPrice,
                    maxPrice = fields.variants.first().maxSalePrice,
                ),
                discountedPriceRange = null,
                wasPriceRange = PriceRange(
                    minPrice = fields.variants.first().minOriginalPrice,
                    maxPrice = fields.variants.first().maxOriginalPrice,
                ),
                costPerUnit = null
            )

            val id = fields.id

            // Every size is marked InStock. showPrice is true only when a size's selling price
            // differs from its original price: 20.0 against 25.0 shows it, while 20.0 against 20.0
            // hides it. The list is empty when the variant has no options list.
            val sizes = variant?.options?.map { attribute ->
                val sellingPrice = attribute.sellingPrice

                SizeItem(
                    id = attribute.sizeCode,
                    name = attribute.title,
                    price = symbol.formatValue(sellingPrice),
                    showPrice = sellingPrice != attribute.originalPrice,
                    stockOption = StockOption(id, attribute.sizeCode, StockStatus.InStock, ""),
                )
            } ?: emptyList()

            // Price history comes only from the first option of the first variant. It is null when
            // that option or its histories are missing.
            val priceHistoryData = variantDetails?.priceHistories?.map {
                val date = try {
                    // Each date is parsed as an ISO local date-time and shown as the full English
                    // month name plus the year. A string that fails to parse, such as one with no
                    // time part, is logged and displayed raw.
                    LocalDateTime.parse(it.date).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH))
                } catch (e: Throwable) {
                    Logger.e(e, "Failed to parse date string: " + it.date)
                    it.date
                }
                PriceHistoryData(
                    displayDate = date,
                    displayPrice = symbol.formatRange(
                        min = it.price,
                        max = it.price,
                    ),
                )
            }

            // Every argument is passed in declaration order
            styleConfiguration = StyleConfiguration(
                media,
                fields.title,
                "",
                formattedPrice,
                emptyList(),
                rangedPricing,
                0.0,
                0,
                id,
                formatItemNumber(id),
                null,
                variant?.colour,
                fields.toneOfVoice,
                emptyList(),
                null,
                emptyList(),
                emptyList(),
                sizes,
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
                "GBP",
                true,
                fields.department.equals("beauty", ignoreCase = true),
                fields.brand,
                fields.status.toString(),
                null,
                fields.department,
                false,
                null,
                null,
                null,
                priceHistoryData,
                null,
                emptyList(),
                null,
                null,
                MarkdownType.None,
                emptyMap(),
                null,
                null,
                null,
                null,
                null,
            )
            // When the product has exactly one size option, that size is selected here, so
            // addToBag will add it without opening the size sheet.
            styleConfiguration?.let { styleConfig ->
                if (styleConfig.sizeOptions.size == 1) {
                    _selectedSize.value = Selection2.Selected(styleConfig.sizeOptions.first())
                }

                _state.value = buildItemDetailState(styleConfig)

                // This suspends until the repository answers, so the analytics calls below run
                // only after availability has been resolved.
                getSizeGuideAvailability()

                // The PLP-to-PDP timer stops here, after the first ItemDetails state has been set.
                pdpAnalyticsDelegate.stopPlpToPdpTimer()
                pdpAnalyticsDelegate.trackPdpAppearAnalytics(
                    styleConfiguration = styleConfig,
                    selectedSize = _selectedSize.value.choice,
                )
            }
        }
    }

    fun getInstanceId(): String {
        return instanceId
    }

    override val mediaAspectRatio: Float get() {
        return 0.75F
    }

    /**
     * Calls the PdpEventHandler default implementation explicitly.
     */
    override fun onProductInformationClicked(scale: String) {
        super<PdpEventHandler>.onProductInformationClicked(scale)
    }

    override fun shareAnalyticsEvent() {
    }

    override fun trackVideoAnalytics(param: String) {
        pdpAnalyticsDelegate.trackVideoAnalytics(param)
    }

    override fun trackCategoryPillsPosition(pills: List<String>, isExternalLink: Boolean) {
        pdpAnalyticsDelegate.trackCategoryPillsPosition(pills, isExternalLink)
    }

    override fun onCategoryPillClicked(
        url: String,
        title: String,
        position: Int
    ) {
    }

    override fun trackCategoryPillClicked(
        pillText: String,
        position: Int,
        isExternalLink: Boolean
    ) {
        pdpAnalyticsDelegate.trackCategoryPillClicked(
            pillText,
            position,
            isExternalLink
        )
    }

    /**
     * Starts the add-to-bag timer, which trackStopAddToBagTimer in addToBag later ends.
     */
    override fun startTimerEvent() {
        pdpAnalyticsDelegate.trackStartAddToBagTimer()
    }

    override fun stopPlpToPdpTimer() {
        pdpAnalyticsDelegate.stopPlpToPdpTimer()
    }

    override fun trackShareItemOpenEvents() {
        pdpAnalyticsDelegate.trackShareItemOpenEvents()
    }

    override suspend fun trackFenvoDexViewItemEvent(itemNumber: String) {
        pdpAnalyticsDelegate.trackFenvoDexViewItemEvent(itemNumber)
    }

    override fun onLinkTapped(url: String) {
    }

    override fun toggleImagePagerOverlay() {
    }

    override fun onRecommendationsClicked(
        item: Recommendation?,
        title: String,
        index: Int,
        displayMode: RecommendationTracking?
    ) {
    }

    override fun onTermsClicked() {
    }

    override fun loadMoreSolriTia(itemNumbers: List<String>) {
    }

    override fun restartInlineWebview() {
    }

    override fun sendVideoFinishedAnalytics() {
    }

    override fun sendCloseVideoAnalytics() {
    }

    override fun onCoordSelected(coord: Coord) {
    }

    override fun onColorSelectionChanged(color: Color) {
    }

    override fun onSplitSizeSelectionChanged(key: String, value: String) {
    }

    override fun onFitSelectionChanged(fit: Fit) {
    }

    override fun onBannerUrlClicked(url: String, title: String, module: ContentModule) {
    }

    override fun onInlineWebviewSuccess(success: Boolean) {
    }

    override fun onReload() {
    }

    override fun onToggleAccordion() {
    }

    override fun onToggleCareAndFabric() {
    }

    fun getSplitSizingChipLimit(): Int {
        return splitSizingChipLimit
    }

    /**
     * Size-guide open analytics are sent on every call, including a call that is dropped because a
     * fetch is already running.
     */
    override fun getSizeGuideData(showSnackBar: Boolean, onComplete: (SizingGuide) -> Unit) {
        pdpAnalyticsDelegate.trackSizeGuideOpenEvents()

        // A call made while another fetch is loading returns without running its onComplete.
        if (_isSizeGuideLoading.value) return
        _isSizeGuideLoading.value = true

        viewModelScope.launch(ioDispatcher) {
            try {
                // A guide that is already loaded is not fetched again. The finally block still
                // hands the stored guide to onComplete.
                if (_sizeGuideUiState.value is SizeGuideState.Success) return@launch

                val styleConfig = styleConfiguration
                if (styleConfig == null) {
                    _sizeGuideUiState.value = SizeGuideState.Error
                    if (showSnackBar) showErrorSnackBar()
                    return@launch
                }

                // Fetches by the configuration's formatted item number. On success, both the
                // cached guide and the UI state are updated.
                val result = sizingGuideRepository.getSizeGuide(styleConfig.itemNumber)
                result.onSuccess { guide ->
                    _sizeGuideData.value = guide
                    _sizeGuideUiState.value = SizeGuideState.Success(guide)
                }

                // On failure, Brand.next gets a Zendesk state built from the size-guide template,
                // with each "%@" replaced by the host of the current country's base URL. If that
                // result is empty it falls back to Error. This branch shows no snackbar.
                if (result.exceptionOrNull() != null) {
                    when (AppSettings.brand()) {
                        Brand.next -> {
                            val msg = welviZa.sizeGuideUrlTemplate
                                .replace("%@", android.net.Uri.parse(AppSettings.country.value.baseURL).host.orEmpty(), false)
                            if (msg.isNotEmpty()) {
                                _sizeGuideUiState.value = SizeGuideState.Zendesk(msg)
                            } else {
                                _sizeGuideUiState.value = SizeGuideState.Error
                            }
                        }

                        else -> {
                            _sizeGuideUiState.value = SizeGuideState.Error
                            if (showSnackBar) showErrorSnackBar()
                        }
                    }
                }
            } finally {
                // onComplete runs only when some guide has been stored, so after a failed first
                // fetch it does not run.
                _isSizeGuideLoading.value = false
                _sizeGuideData.value?.let(onComplete)
            }
        }
    }

    /**
     * Choosing a size also calls addToBag. Because a size is now set, addToBag adds it to the bag
     * straight away.
     */
    override fun onSizeSelectionChanged(size: SizeItem) {
        _selectedSize.value = Selection2.Selected(size)

        styleConfiguration?.let {
            // The state is rebuilt with the add-to-bag loading flag off, so the new selection
            // shows at once.
            _state.value = buildItemDetailState(it, false)
        }

        addToBag()
    }

    /**
     * Builds the request from the configuration and the current size. It then calls sendRequest
     * when the item is already a favourite and mapResponse when it is not.
     */
    override fun onToggleFavourite() {
        viewModelScope.launch(ioDispatcher) {
            val state = styleConfiguration ?: return@launch
            val choice = _selectedSize.value.choice

            val selectedOption = choice?.toFavouriteSizeOption()

            val mappedOptions = state.sizeOptions.map { item ->
                item.toFavouriteSizeOption()
            }

            val request = createFavouriteRequest(
                item = state,
                favouriteSelectedSize = selectedOption,
                allFavouriteSizes = mappedOptions,
            )

            if (isFavourite.value) {
                favouritesAgent.sendRequest(request)
            } else {
                favouritesAgent.mapResponse(request)
            }

            pdpAnalyticsDelegate.trackUpdateFavouritesAnalytics(
                styleConfiguration = state,
                selectedSize = choice,
                didAddToFavourites = !isFavourite.value,
                isBundleItem = false
            )
            // Logger.tag sets the tag for the next log call on this thread.
            Logger.tag("PdpDataViewModel")
            Logger.d("onSaleToggleFavourite: " + state.itemNumber + " with " + choice)
        }
    }

    /**
     * Analytics are sent only when the toggle opens the description, not when it closes it.
     */
    override fun toggleDescription() {
        _isDescriptionExpanded.update { !it }
        if (_isDescriptionExpanded.value) {
            pdpAnalyticsDelegate.trackReadMoreDescriptionOpenedEvents()
        }
    }

    /**
     * Analytics are sent only when the toggle opens the price history.
     */
    override fun onTogglePriceHistory() {
        _isPriceHistoryExpanded.update { !it }
        if (_isPriceHistoryExpanded.value) {
            pdpAnalyticsDelegate.trackPriceHistoryOpenedEvents()
        }

    }

    /**
     * Only size selectors and size guides open sheets; any other component is ignored.
     */
    override fun onShowSheet(component: Component, stopLoadingCallback: () -> Unit) {
        when (component) {
            is Component.SizeSelector -> {
                pdpAnalyticsDelegate.trackSizeDropdownEvents()
                // The favourite icon shows only when the size-sheet favourite setting is on and
                // the preview slot is active.
                val showFavouriteButton =
                    if (welviZa.isFavouriteInSizeSheetEnabled) {
                        WelraZoState.isPreviewSlotActive
                    } else {
                        false
                    }

                // The sheet gets a new flow seeded with the current favourite value, so it does
                // not follow later changes to isFavourite. selectedSizePos comes from the
                // component passed in.
                _sheetState.value = SheetState.SizeSheet(
                    sizeList = component.sizeList,
                    selectedSizePos = component.selectedSizePos,
                    isPersonalised = false,
                    isFavourite = MutableStateFlow(isFavourite.value),
                    showFavouritesIcon = showFavouriteButton,
                    isAddToBagEnabled = WelraZoState.isShoppingSlotActive
                )
            }

            is Component.SizeGuide -> {
                // The size-guide sheet opens only from the completion callback, once a guide is
                // available. The caller's loading indicator is stopped in that same callback.
                getSizeGuideData(
                    showSnackBar = true,
                    onComplete = {
                        stopLoadingCallback()
                        _sheetState.value = SheetState.SizeGuideSheet
                    }
                )
            }

            else -> {
            }
        }
    }

    override fun hideSheet() {
        _sheetState.value = null
    }

    fun isFavourite(): StateFlow<Boolean> {
        return isFavourite
    }

    fun isEnhancedIndicatorsEnabled(): Boolean = welviZa.isEnhancedIndicatorsEnabled

    /**
     * The position is stored first because the rebuild reads it. The rebuild also clears the
     * add-to-bag loading flag through its default argument.
     */
    override fun onImageChanged(position: Int) {
        _currentImagePagerPosition = position
        styleConfiguration?.let {
            _state.value = buildItemDetailState(it)
        }
        pdpAnalyticsDelegate.trackImageChangedEvents(position)
    }

    /**
     * selectedPage must be a valid index into the media list, or the lookup throws. With no
     * images, a single fallback entry is used, so only page 0 is valid. Only IMAGE entries open
     * the full-screen pager.
     */
    override fun onImagedTapped(selectedPage: Int) {
        val styleConfiguration = styleConfiguration ?: return
        val media = styleConfiguration.imageList.ifEmpty {
            buildFallbackZoomImageList(styleConfiguration.itemNumber)
        }
        when (media[selectedPage].type) {
            MediaType.IMAGE -> { showFullScreenImagePager(selectedPage) }
            else -> {  }
        }
    }

    /**
     * With no size selected, this sends the size-open analytics and opens the size sheet listing
     * every size option instead of adding to the bag. That sheet's loading callback does nothing.
     */
    override fun addToBag() {
        val selectedSize = _selectedSize.value.choice
        if (selectedSize == null) {
            pdpAnalyticsDelegate.trackSizeOpenFromAddToBagEvents()
            onShowSheet(
                component = Component.SizeSelector(
                    itemNumber = styleConfiguration?.itemNumber ?: "",
                    sizeList = styleConfiguration?.sizeOptions ?: emptyList(),
                    sizeGuideAvailable = _isSizingGuideAvailable.value
                ),
                stopLoadingCallback = {}
            )
            return
        }

        pdpAnalyticsDelegate.trackStopAddToBagTimer()
        // The loading flag is set on the main state before the IO call and cleared after addItem
        // returns. If styleConfiguration is null, nothing is added.
        styleConfiguration?.let { pdpItem ->
            _state.value = buildItemDetailState(pdpItem, true)

            viewModelScope.launch(ioDispatcher) {
                // The size is read again inside the coroutine, so the value sent is whatever is
                // selected when the coroutine runs.
                val selectedSize = _selectedSize.value.choice

                // Always adds one unit. The option number is the size item's id, which init takes
                // from the size code.
                shoppingBagAgent.addItem(
                    request = ShoppingBagAddItemRequest(
                        itemName = pdpItem.productName,
                        itemNumber = pdpItem.itemNumber,
                        optionNumber = selectedSize?.id,
                        quantity = 1,
                    )
                )

                _state.value = buildItemDetailState(pdpItem, false)
            }
        }
    }

    /**
     * Wraps the product in a Favourite, then in a WrappedFavouriteStyle carrying all size options,
     * then in the request. imageUrl takes the first media id, which for media built in init is the
     * text after the last dot.
     */
    private fun createFavouriteRequest(
        item: StyleConfiguration,
        favouriteSelectedSize: Favourite.SizeOption?,
        allFavouriteSizes: List<Favourite.SizeOption>
    ): FavouriteRequest {
        // discountedPriceRange is never set by init, so minPrice and maxPrice come from priceRange.
        // With no colour options the description is an empty string.
        val favourite = Favourite(
            itemNumber = item.itemNumber,
            optionCode = "-1",
            productName = item.productName,
            brand = item.brand.orEmpty(),
            price = item.formattedPrice,
            imageUrl = item.imageList.firstOrNull()?.id.orEmpty(),
            itemDescription = item.colorOptions.joinToString(" "),
            minPrice = (item.pricing.discountedPriceRange ?: item.pricing.priceRange).minPrice.toString(),
            maxPrice = (item.pricing.discountedPriceRange ?: item.pricing.priceRange).maxPrice.toString(),
            selectedSize = favouriteSelectedSize
        )

        // selectedOptionCode is read back from the Favourite just built rather than set here.
        val wrappedFavourite = WrappedFavouriteStyle(
            favourite = favourite,
            sizes = allFavouriteSizes,
            selectedOptionCode = favourite.selectedOptionCode
        )

        return FavouriteRequest(
            itemNumber = item.itemNumber,
            optionCode = "-1",
            wrappedFavourite = wrappedFavourite
        )
    }

    /**
     * Used when a product has no images. It returns one IMAGE entry whose name and id are both the
     * item number, so zoom URLs are built from the item number.
     */
    private fun buildFallbackZoomImageList(itemNumber: String): List<Media> {
        return listOf(
            Media(
                name = itemNumber,
                id = itemNumber,
                type = MediaType.IMAGE
            )
        )
    }

    /**
     * Skipped entirely when the availability setting is off, which leaves the flag false. update
     * is inline, so the suspending repository call runs inside it, using the raw product id rather
     * than the formatted item number.
     */
    private suspend fun getSizeGuideAvailability() {
        if (!welviZa.isSizeGuideAvailabilityEnabled) return

        _isSizingGuideAvailable.update {
            sizingGuideRepository.isSizeGuideAvailable(productDetails.id)
        }
    }

    /**
     * Launched in GlobalScope, so the snackbar is shown even if the ViewModel scope is cancelled.
     * Try Again reruns getSizeGuideData with snackbars on and opens the size-guide sheet once a
     * guide is available.
     */
    @OptIn(DelicateCoroutinesApi::class)
    private fun showErrorSnackBar() {
        GlobalScope.launch {
            snackbarAgent.showSnackbar(
                message = "Error",
                type = SnackbarType.ERROR,
                actionLabel = "Try Again",
                duration = SnackbarLength.Short,
                onAction = {
                    getSizeGuideData(showSnackBar = true) { _sheetState.value = SheetState.SizeGuideSheet }
                },
            )
        }
    }

    /**
     * Opens the full-screen pager at the tapped page, tagged as a sale-event item and scoped to
     * this instance's id.
     */
    private fun showFullScreenImagePager(selectedImagePosition: Int) {
        navigationManager.navigate(
            screen = Screen.ImagePagerFullScreen(
                selectedPage = selectedImagePosition,
                itemType = ProductCategory.SALE_EVENT,
                instanceScopeId = instanceId
            )
        )
    }

    override fun getVideoUrl(selectedPage: Int): String {
        return ""
    }

    fun getPagerIndicatorPosition(): String {
        return welviZa.pagerIndicatorPosition
    }
    
    /**
     * Recomputed on every read. Video entries are dropped unless video is enabled, and each
     * remaining entry becomes a URL paired with whether it is a video. Videos fill the video
     * template with the media id, while images go through the path builder with the product-zoom
     * thumb type.
     */
    override val zoomImageUrls: List<Pair<String, Boolean>> get() {
        val styleConfiguration = styleConfiguration ?: return emptyList()

        val media = styleConfiguration.imageList.ifEmpty {
            buildFallbackZoomImageList(styleConfiguration.itemNumber)
        }.filter { mediaItem ->
            welviZa.isVideoEnabled || mediaItem.type != MediaType.VIDEO
        }

        return media.map { item ->
            val isVideo = item.type == MediaType.VIDEO
            val url = if (isVideo) {
                fillPlaceholders(welviZa.videoUrlTemplate, item.id)
            } else {
                imagePatterns.buildUrl(ImageThumbType.PRODUCT_ZOOM, item.id)
            }
            url to isVideo
        }
    }

    /**
     * The productDetails parameter shadows the class property of the same name. The badge builder
     * receives the live isFavourite flow, plus snapshots of the pager position, selected size and
     * sizing-guide flag taken at call time. The description and price-history flags are applied
     * later by the combined state.
     */
    private fun buildItemDetailState(
        productDetails: StyleConfiguration,
        isAddToBagLoading: Boolean = false
    ): ItemDetails {
        val itemNumber = productDetails.itemNumber
        return ItemDetails(
            productDetails.productName,
            pdpDataComponentMapper.buildBadge(
                productDetails = productDetails,
                itemNumber = itemNumber,
                currentImagePagerPosition = _currentImagePagerPosition,
                selectedSize = _selectedSize.value,
                isAddToBagLoading = isAddToBagLoading,
                isSizingGuideAvailable = _isSizingGuideAvailable.value,
                isFavourite = isFavourite
            ),
            null,
            null,
            null,
            false
        )
    }

    fun onSplitSizeSelectionChanged(key: String, size: SizeItem) {
    }
}

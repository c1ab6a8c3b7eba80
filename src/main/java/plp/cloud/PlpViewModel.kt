/*
 * Backs a product listing page: it builds a request from config.criteriaUrl, loads results through
 * the repository, and turns them into UI state, filter state, sort options and an optional search
 * banner. Results are stored in resultsByPage, keyed by "root" for the initial load and by a
 * next-page token for later pages. rootResults and eleven coroutines launched in init, each given
 * this view model, react to that state. itemsById holds per-item state and is only republished by
 * updateItems once loadState is Ready, which loadItems sets for an empty result and fetchSolriTia
 * sets after summaries arrive or retries run out. User actions mostly launch task objects on
 * viewModelScope, log analytics events and navigate through the Navigator.
 */
package plp.cloud

import android.net.Uri
import android.text.Html
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import brand.BrandConfig
import callbacks.ResultCallback
import app.consent.ConsentManager
import app.catalog.mapper.ContentRepository
import favourites.FavouritesRepository
import app.ui.components.FilterGroup
import filter.FilterOption
import filter.FiltersState
import flags.FlagProvider
import itemtype.ItemType
import keyword.KeywordService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import links.LinkSource
import listing.ListingProvider
import locale.LocaleDataProvider
import navigation.Destination
import navigation.Navigator
import navigation3.PageType
import nextads.NextAdSpanProvider
import app.plp.analytics.FilterAnalytics
import app.plp.analytics.PlpAnalytics
import plpanalytics.PlpTracer
import plpanalytics.SessionTracker
import plpbase.AnalyticsItem
import plpbase.BasePlpViewModel
import plpbase.FilterManager
import app.plp2.ImageSize
import app.plp2.OverrideStyles
import app.plp2.PlpConfig
import plpbase.PlpItem
import plpbase.PlpUiState
import app.plp2.ProgressMode
import app.plp2.SearchBanner
import plpbase.SearchBannerSpec
import plpdata.KeywordRedirectException
import plpdata.NotFoundException
import plpdata.PlpRepository
import plpdata.RedirectException
import plpfilters.FilterRepository
import plprequest.PlpRequest
import plprequest.PlpRequestMapper
import plprequest.QueryOptions
import plpresponse.PlpResponse
import preferences.UserPreferences
import productcard.ProductCardConfig
import products.SearchUrls
import products.SizeSelectionUpdate
import productsize.ProductSize
import quickfilters.QuickFilter
import ranking.RankingRepository
import saletype.SaleType
import searchbanner.BannerItem
import searchpill.SearchPillAnalytics
import searchpill.SearchPillTracking
import sizesheet.ItemsRefresh
import sizesheet.SizeSheetUpdate
import sorting.SortValue
import textformat.TitleFormatter
import timber.log.Timber
import toolbar.TitleHolder

/**
 * All collaborators are public constructor properties, so the task and observer objects that
 * receive this view model can reach them.
 */
class PlpViewModel(
    val config: PlpConfig,
    val repository: PlpRepository,
    val titleHolder: TitleHolder,
    val filterStateMapper: PlpRequestMapper,
    val navigator: Navigator,
    val keywordService: KeywordService,
    val filterManager: FilterManager,
    val plpAnalytics: PlpAnalytics,
    val plpTracer: PlpTracer,
    val filterAnalytics: FilterAnalytics,
    val sessionTracker: SessionTracker,
    val favouritesRepository: FavouritesRepository,
    val flagProvider: FlagProvider,
    override val localeDataProvider: LocaleDataProvider,
    val rankingRepository: RankingRepository,
    val adSpanProvider: NextAdSpanProvider,
    val contentRepository: ContentRepository,
    val filterRepository: FilterRepository,
    val listingProvider: ListingProvider,
    val userPreferences: UserPreferences,
    val searchPillAnalytics: SearchPillAnalytics,
    val consentManager: ConsentManager,
) : BasePlpViewModel() {
    /**
     * Count of batches already shown. pageIndex * config.batchSize gives the start of the next
     * batch, so a batch size of 24 and pageIndex 2 start at item 48. resetProductList sets it back
     * to 0.
     */
    var pageIndex = 0
    /**
     * Token for the next server page. When it is null and every local item number has been shown,
     * showNextBatch turns canLoadMore off.
     */
    var nextPageToken: String? = null
    /**
     * Set by handleResult when the response tags contain "seo-metadata". When true,
     * onSearchSubmitted hands the title to SeoTitleTask instead of setting it directly.
     */
    var hasSeoMetadata = false
    /**
     * Last redirect URL from a successful response, which may be null. onSearchSubmitted prefers
     * it over config.criteriaUrl for the SEO title lookup.
     */
    var redirectUrl: String? = null
    /**
     * Content state saved by resetProductList before it shows Loading. loadItems restores it when
     * a keyword redirect happens after the first load.
     */
    var lastContentState: PlpUiState? = null

    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override val nextAdSpan: StateFlow<Int> = adSpanProvider.nextAdSpan()

    /**
     * Stays true until the first loadItems call finishes. A keyword redirect on the first load
     * leaves this screen, while a later one restores lastContentState.
     */
    var isFirstLoad = true
    var rootResult: PlpResult<PlpResponse> = PlpResult.Loading()

    /**
     * Written by loadItems (a single "root" entry), by requestNextPage (one entry per token) and
     * by setSortOrder (cleared). Each write assigns a new map so collectors see a change.
     */
    val resultsByPage = MutableStateFlow<Map<String, PlpResult<PlpResponse>>>(emptyMap())

    /**
     * replay = 1 gives late subscribers the latest root result. With WhileSubscribed the upstream
     * stops when no one collects and restarts when a subscriber returns, which runs
     * InitialLoadAction again through onStart.
     */
    val rootResults = RootResultFlow(resultsByPage)
        .onStart(InitialLoadAction(this))
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 1)

    /**
     * Null until the first load. Keys are item numbers in response order, because associate and
     * LinkedHashMap keep insertion order.
     */
    val itemsById = MutableStateFlow<Map<String, PlpItem>?>(null)

    /**
     * Recomputed whenever either the item map or the favourites flow emits, so favourite toggles
     * reach the list without a reload. It starts as an empty list.
     */
    val items = combine(itemsById, favouritesRepository.favourites(), FavouriteItemsMapper(this))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Current request, built from config.criteriaUrl with default QueryOptions. It is replaced on
     * sort changes and on search redirects.
     */
    val request = MutableStateFlow(PlpRequest.fromUrl(config.criteriaUrl, QueryOptions()))
    /**
     * Snapshot of request taken when filters from a successful result are applied. applyFilters
     * compares against it to decide whether anything changed.
     */
    var appliedRequest: PlpRequest = request.value

    // Item numbers of the current result, shown in batches of config.batchSize
    var allItemNumbers: List<Any?> = emptyList()

    /**
     * Raw text typed into the search field. performKeywordSearch reads it, and onSearchChange
     * writes it.
     */
    val keywordState = MutableStateFlow("")
    override val keyword: StateFlow<String> = keywordState.asStateFlow()

    override val loadingState: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()

    /**
     * Gates updateItems. Edits are only published while this is Ready.
     */
    var loadState: ItemsLoadState = ItemsLoadState.Idle

    val eventState = MutableStateFlow<Any?>(null)
    val event: StateFlow<Any?> = eventState.asStateFlow()

    /**
     * Blocks launched without a dispatcher run on viewModelScope's main dispatcher. The others run
     * on Default or IO as given.
     */
    init {
        viewModelScope.launch(defaultDispatcher, block = RootResultObserver(this))
        viewModelScope.launch(block = ConsentObserver(this))
        viewModelScope.launch(ioDispatcher, block = FavouritesObserver(this))
        viewModelScope.launch(defaultDispatcher, block = FiltersObserver(this))
        viewModelScope.launch(defaultDispatcher, block = ItemsObserver(this))
        viewModelScope.launch(ioDispatcher, block = ContentObserver(this))
        viewModelScope.launch(ioDispatcher, block = ListingObserver(this))
        viewModelScope.launch(ioDispatcher, block = PreferencesObserver(this))
        viewModelScope.launch(block = NextAdSpanObserver(this))
        viewModelScope.launch(defaultDispatcher, block = PageResultsObserver(this))
        viewModelScope.launch(block = KeywordObserver(this))
    }

    override val filterOptions: List<QuickFilter>
        get() = config.quickFilters

    /**
     * Only entries that implement AnalyticsItem are counted, and nothing is logged when there are
     * none. Only Category and Keyword pages log view_item_list. Both send at most the first 200
     * items, and the list name falls back to "PLP Items" when it is null or empty.
     */
    private suspend fun sendViewItemListAnalytics(items: List<Any?>, listName: String?) {
        val analyticsItems = items.filterIsInstance<AnalyticsItem>().map { it.toAnalyticsMap() }
        if (analyticsItems.isEmpty()) return
        val segmentedRanking = rankingRepository.segmentedRanking()
        when (config.pageType) {
            PageType.Category -> {
                val params = mutableMapOf<String, Any?>(
                    "items" to analyticsItems.take(200),
                    "list_name" to (listName ?: "").ifEmpty { "PLP Items" },
                    "segmented_ranking" to segmentedRanking,
                    "sale_access" to false,
                )
                // Partner-brand builds add a fixed client parameter to the event.
                if (BrandConfig.isPartnerBrand()) {
                    params["client"] = "Larkspur"
                }
                plpAnalytics.tracker.logEvent("view_item_list", params)
            }
            PageType.Keyword -> {
                // The result count falls back to 0 when the UI is not showing content. The search
                // term sent is the whole criteria URL.
                val resultsCount = (uiState.value as? PlpUiState.Content)?.totalCount ?: 0
                val searchTerm = config.criteriaUrl
                val params = mutableMapOf<String, Any?>(
                    "items" to analyticsItems.take(200),
                    "list_name" to (listName ?: "").ifEmpty { "PLP Items" },
                    "segmented_ranking" to segmentedRanking,
                    "search_term" to searchTerm,
                    "search_results_count" to resultsCount,
                    "sale_access" to false,
                )
                if (BrandConfig.isPartnerBrand()) {
                    params["client"] = "Larkspur"
                }
                plpAnalytics.tracker.logEvent("view_item_list", params)
            }
            else -> Unit
        }
    }

    /**
     * Results that are not Success are ignored. On success the filter state is replaced wholesale
     * with the response's count and filters, and the current request becomes appliedRequest, so
     * applyFilters sees no change until the user edits again.
     */
    fun updateFiltersFromResult(result: PlpResult<PlpResponse>) {
        val response = (result as? PlpResult.Success)?.data ?: return
        filtersState.update { FiltersState(response.totalCount, 4, response.filters) }
        appliedRequest = request.value
    }

    /**
     * Maps a root result to uiState. isRefreshing is cleared first for every outcome, which lets
     * refresh run again.
     */
    fun handleResult(result: PlpResult<PlpResponse>) {
        isRefreshing.update { false }
        when (result) {
            is PlpResult.Success -> {
                val response = result.data
                // HTML entities and tags in the title are decoded to plain text, and a null title
                // becomes an empty string.
                val title = Html.fromHtml(response.title ?: "", 0).toString()
                hasSeoMetadata = response.tags?.contains("seo-metadata") == true
                val redirect = response.redirectUrl
                redirectUrl = redirect
                // A non-empty redirect hides the progress indicator, because this page is about to
                // be replaced.
                if (!redirect.isNullOrEmpty()) {
                    progressState.update { it.copy(mode = ProgressMode.None) }
                }
                // Reuses existing item state where possible. An item already loaded keeps its
                // entry, while a missing or Failed entry is reset to Pending with the new product
                // data, so failed items are retried.
                val existing = itemsById.value ?: emptyMap()
                val items = response.items.map { product ->
                    val cached = existing[product.itemNumber]
                    if (cached == null || cached is PlpItem.Failed) PlpItem.Pending(product) else cached
                }
                // The first CHIP or ROUNDELS component found, scanning regions and components in
                // order, becomes the banner. The result is null when there are no regions or no
                // component matches.
                val searchBanner: SearchBanner? = run {
                    val regions = response.searchBanner?.regions ?: return@run null
                    for (region in regions) {
                        for (component in region.components) {
                            // Components that are null or have no type are skipped rather than
                            // ending the scan.
                            val type = component?.type ?: continue
                            if (type == SearchBannerSpec.Type.CHIP.key || type == SearchBannerSpec.Type.ROUNDELS.key) {
                                // The type already matched one of two keys, so the UNKNOWN
                                // fallback only applies if the entries lookup finds no match.
                                val bannerType = SearchBannerSpec.Type.entries.firstOrNull { it.key == type }
                                    ?: SearchBannerSpec.Type.UNKNOWN
                                val content = component.content
                                val bannerItems = content.items.map { item ->
                                    val itemTitle = item.title ?: ""
                                    // Removing the placeholder leaves the rest of the URL as
                                    // given, and a null URL becomes an empty string.
                                    val url = item.url?.replace("{{SiteUrl}}", "") ?: ""
                                    // Backslashes become forward slashes, carriage returns and
                                    // newlines are removed, and the result is trimmed. A null
                                    // image URL stays null.
                                    val imageUrl = item.imageUrl
                                        ?.replace("\\", "/")
                                        ?.replace("\r", "")
                                        ?.replace("\n", "")
                                        ?.trim()
                                    // A null or blank alt text falls back to the item title, then
                                    // to an empty string.
                                    var altText = item.altText
                                    if (altText == null || altText.isBlank()) {
                                        altText = item.title ?: ""
                                    }
                                    BannerItem(itemTitle, url, imageUrl, altText)
                                }
                                val overrideStyle = component.overrideStyle
                                // Any override starts from the default styles, and each part falls
                                // back to its default when it cannot be parsed.
                                var styles = SearchBannerSpec.DEFAULT_STYLES
                                if (overrideStyle != null) {
                                    // A non-numeric corner radius keeps the default shape. For
                                    // example, "8" becomes RoundedCornerShape(8.dp).
                                    val cornerRadius = overrideStyle.cornerRadius?.toDoubleOrNull()
                                    var imageSize = styles.imageSize
                                    val sizeSpec = overrideStyle.imageSize
                                    if (sizeSpec != null) {
                                        // Sizes come as "<width>x<height>"
                                        val parts = sizeSpec.split("x")
                                        // "120x80" gives ImageSize(120f, 80f). "120", "1x2x3" or
                                        // "axb" keep the default size.
                                        if (parts.size == 2) {
                                            val width = parts[0].toIntOrNull()
                                            val height = parts[1].toIntOrNull()
                                            if (width != null && height != null) {
                                                imageSize = ImageSize(width.toFloat(), height.toFloat())
                                            }
                                        }
                                    }
                                    val shape = if (cornerRadius == null) styles.shape else RoundedCornerShape(cornerRadius.toFloat().dp)
                                    styles = OverrideStyles(imageSize, shape)
                                }
                                return@run SearchBanner(bannerItems, bannerType, styles, content.showTitle, content.title)
                            }
                        }
                    }
                    null
                }
                // Replaces the whole state with a fresh Content built from this response and the
                // reused items.
                uiState.value = PlpUiState.Content(
                    items,
                    response.totalCount,
                    title,
                    response.sort.options,
                    response.sort.selected,
                    searchBanner,
                )
            }
            is PlpResult.Error -> {
                // Logs the error under the PLPViewModel tag before showing the error state.
                Timber.tag("PLPViewModel").e(result.error)
                uiState.value = PlpUiState.Error
            }
            is PlpResult.Redirect -> {
                // Leaves this screen first, then lets RedirectTask handle the redirect target
                // asynchronously.
                navigateBack()
                viewModelScope.launch(block = RedirectTask(result, this))
            }
            is PlpResult.NotFound -> {
                // Same order as Redirect: navigate back, then let NotFoundTask act on the result.
                navigateBack()
                viewModelScope.launch(block = NotFoundTask(result, this))
            }
            else -> uiState.value = PlpUiState.Loading
        }
    }

    /**
     * Passed as the callback to filterManager.selectOption. It runs FilterRequestTask on IO unless
     * another dispatcher is given.
     */
    fun updateStateAndRequest(
        state: FiltersState,
        params: Map<String, List<String>>,
        dispatcher: CoroutineDispatcher = ioDispatcher,
    ) {
        viewModelScope.launch(dispatcher, block = FilterRequestTask(this, state, params))
    }

    /**
     * Index -1 is the "All Filters" entry, which only logs a click. Other indexes select the
     * filter, then launch FilterSelectionFollowUp as a child of the same coroutine once
     * selectFilter has returned.
     */
    override fun handleFilterSelected(index: Int) {
        if (index == -1) {
            viewModelScope.launch {
                filterAnalytics.trackFilterClick("All Filters")
            }
            return
        }
        viewModelScope.launch {
            filterManager.selectFilter(index, filtersState.value, ::updateState)
            launch(block = FilterSelectionFollowUp(this@PlpViewModel, index))
        }
    }

    override fun onFilterOptionSelected(index: Int, currentFilter: FilterGroup) {
        // Only multi-select groups react. Other filter types return without tracking or changes.
        if (currentFilter.type !is FiltersState.FilterType.MultiSelect) return
        // The group must exist in filtersState, because first throws when no id matches, and index
        // must be valid for its options.
        val group = filtersState.value.filters.first { it.info.id == currentFilter.info.id }
        val option = group.options[index] as FilterOption
        val selection = option.state
        val params = option.params
        // Tracking uses the option's state as held before selectOption runs, with params["value"]
        // or an empty string as the value.
        if (selection is FilterOption.SelectionState.Selected) {
            filterAnalytics.trackOptionSelected(currentFilter.info.id, params["value"] ?: "")
        } else if (selection is FilterOption.SelectionState.Deselected) {
            filterAnalytics.trackOptionDeselected(currentFilter.info.id, params["value"] ?: "")
        }
        filterManager.selectOption(index, currentFilter, filtersState.value, ::updateStateAndRequest)
    }

    override fun onPriceRangeChanged(
        currentFilter: FilterGroup,
        range: ClosedFloatingPointRange<Float>,
    ) {
        viewModelScope.launch(ioDispatcher, block = PriceRangeTask(this, currentFilter, range))
    }

    override fun onUrlClicked(url: String, linkSource: LinkSource?) {
        // Blank URLs are ignored.
        if (url.isBlank()) return

        viewModelScope.launch(block = OpenUrlTask(this, url, linkSource))
    }

    override fun onSizeSheetDismissed() {
        sizeSheetState.value = BasePlpViewModel.SizeSheetState.Hidden
        filterAnalytics.trackSizeSheetDismissed()
    }

    override fun onProductClicked(
        itemNumber: String,
        optionNo: String,
        itemName: String,
        variant: String?,
        itemType: ItemType,
        saleType: SaleType?,
        bundleItemIds: String?,
    ) {
        // A null variant is sent on as an empty string.
        openProductDetails(itemNumber, itemName, variant ?: "", itemType, saleType, bundleItemIds)
    }

    /**
     * Logs only when the item with this id is Loaded in the current Content and has a colour
     * option at index. In every other case it returns silently.
     */
    override fun onSizeOptionSelected(index: Int, id: String) {
        val content = uiState.value as? PlpUiState.Content
        val item = (content?.items ?: emptyList()).firstOrNull { it.id == id } ?: return
        val colourOptions = (item as? PlpItem.Loaded)?.colourOptions ?: return
        val option = colourOptions.getOrNull(index) ?: return
        val eventData = mutableMapOf<String, Any?>("plp_colour_option" to option.title)
        if (BrandConfig.isPartnerBrand()) {
            eventData["client"] = "Larkspur"
        }
        plpAnalytics.tracker.logEvent("PLP", eventData)
    }

    override fun onSearchChange(newKeyword: String) {
        keywordState.value = newKeyword
    }

    override fun onSizeSelected(
        itemNumber: String,
        optionNo: String?,
        selectedSize: ProductSize,
        isQuickAdd: Boolean,
    ) {
        // Nothing happens without an option number. Otherwise the size is recorded on the item
        // before the bag add starts.
        if (!optionNo.isNullOrEmpty()) {
            updateItems(ItemTransform(SizeSelectionUpdate(selectedSize, 2), optionNo))
            addToBag(itemNumber, optionNo, true)
        }
    }

    /**
     * Empty URLs are ignored. The search-pill event is logged straight away, without waiting for
     * keywordService to handle the URL.
     */
    override fun onSearchBannerClicked(url: String) {
        if (url.isNotEmpty()) {
            viewModelScope.launch {
                keywordService.handleUrl(url)
            }
            SearchPillTracking.track("search_pill_type", "visual", plpAnalytics.tracker, "search")
        }
    }

    override fun onSizeOptionsRequested(
        sizeOptions: List<Any?>,
        isQuickAdd: Boolean,
        itemNumber: String,
        optionNo: String?,
    ) {
        viewModelScope.launch(block = SizeOptionsTask(this, itemNumber, optionNo, isQuickAdd))
    }

    /**
     * Works as a toggle for the sort sheet. If the sheet is open on "sortby" it is hidden.
     * Otherwise it opens on (-1, "sortby"), keeping the previous selection, or (-1, "") when no
     * sheet was open, and sort-sheet analytics fire.
     */
    override fun onFiltersApplied() {
        val sheet = filtersState.value.sheet
        val action = sheet as? FiltersState.SheetState.Open
        if (action?.selection?.second == "sortby") {
            filtersState.update {
                it.copy(sheet = FiltersState.SheetState.Hidden)
            }
            return
        }
        val previous = if (sheet is FiltersState.SheetState.Open) sheet.selection else Pair(-1, "")
        filtersState.update {
            it.copy(sheet = FiltersState.SheetState.Open(Pair(-1, "sortby"), previous))
        }
        onSortSheetOpened()
    }

    override fun onSortSheetOpened() {
        plpAnalytics.trackSortSheetOpened()
    }

    override fun addToBag(itemNumber: String, optionNo: String?, fromSizePicker: Boolean) {
        viewModelScope.launch(block = AddToBagTask(this, itemNumber, optionNo))
    }

    override fun onScreenResumed() {}

    override fun onFavouriteClicked(itemNumber: String, isFavourite: Boolean) {
        viewModelScope.launch(block = FavouriteToggleTask(itemNumber, this, isFavourite))
    }

    /**
     * On sale or clearance search criteria (matched without regard to case), the keyword is
     * URL-encoded into that path: "red dress" becomes "/sale/search?w=red%20dress". In any other
     * case the raw, unencoded text is handed to keywordService.
     */
    override fun performKeywordSearch() {
        var text = keywordState.value
        val encoded = Uri.encode(text)

        if (config.criteriaUrl.contains("/sale/search", ignoreCase = true)) {
            text = "/sale/search?w=$encoded"
        } else if (config.criteriaUrl.contains("/clearance/search", ignoreCase = true)) {
            text = "/clearance/search?w=$encoded"
        }

        viewModelScope.launch(ioDispatcher) {
            keywordService.handleUrl(text)
        }
    }

    override fun navigateBack() {
        navigator.navigateBack()
    }

    /**
     * Ignored while a refresh is in flight. handleResult clears the flag when a result arrives.
     */
    override fun refresh() {
        if (isRefreshing.value) return
        filterAnalytics.trackRefresh()
        viewModelScope.launch(ioDispatcher, block = RefreshTask(this))
    }

    override fun refreshItems() {
        updateItems(ItemsRefresh(this, 2))
    }

    /**
     * Acts only on Content, while more can load and no load is in progress. Item numbers already
     * known are shown batch by batch first, and the server is asked only after they run out. With
     * a batch size of 24 and 60 numbers, pageIndex 2 (start 48) shows a batch, while pageIndex 3
     * (start 72) falls through to the token.
     */
    override fun requestNextPage() {
        val current = uiState.value
        if (current is PlpUiState.Content && canLoadMore.value && !current.isLoadingMore) {
            if (pageIndex * config.batchSize < allItemNumbers.size) {
                uiState.update { state ->
                    (state as? PlpUiState.Content)?.copy(isLoadingMore = true) ?: state
                }
                showNextBatch()
                return
            }
            val token = nextPageToken
            if (token != null) {
                // The loading flags are set in one coroutine on the main scope while the fetch
                // runs separately on IO.
                viewModelScope.launch {
                    progressState.update { it.copy(isLoadingNextPage = true) }
                    uiState.update { state ->
                        (state as? PlpUiState.Content)?.copy(isLoadingMore = true) ?: state
                    }
                }
                viewModelScope.launch(ioDispatcher) {
                    val result = repository.fetchNextPage(token)
                    // The map is copied and reassigned so a new value is emitted, with this page
                    // stored under its token.
                    val pages = resultsByPage.value.toMutableMap()
                    val wrapped = result.mapCatching { PlpResult.Success(it) }
                    // A failed fetch is stored as an Error entry, and getOrThrow is only reached
                    // on success.
                    pages[token] = wrapped.exceptionOrNull()?.let { PlpResult.Error<PlpResponse>(it) }
                        ?: wrapped.getOrThrow()
                    resultsByPage.value = pages
                }
            }
        }
    }

    /**
     * With SEO metadata the title is resolved asynchronously from the redirect or criteria URL.
     * Otherwise a blank proposed title falls back to the criteria URL, or to an empty string on
     * Category pages.
     */
    override fun onSearchSubmitted(proposedTitle: String) {
        if (hasSeoMetadata) {
            val url = redirectUrl ?: config.criteriaUrl
            viewModelScope.launch(defaultDispatcher, block = SeoTitleTask(this, url, proposedTitle))
            return
        }
        val finalTitle = proposedTitle.ifBlank {
            config.criteriaUrl.takeUnless { config.pageType == PageType.Category }.orEmpty()
        }
        setTitle(finalTitle)
    }

    override fun sendPlpAppearAnalytics() {
        viewModelScope.launch {
            // Analytics are derived from the request as it stands when the coroutine runs.
            plpAnalytics.trackPlpAppear(filterStateMapper.toAnalytics(request.value))
        }
    }

    override fun setTitle(finalTitle: String) {
        titleHolder.setTitle(TitleFormatter.format(finalTitle))
    }

    /**
     * Rebuilds the request with the new sort and default query options, then clears stored pages
     * and the visible list before a full reload, so the old results are not mixed with the new
     * order.
     */
    override fun setSortOrder(sortValue: SortValue) {
        plpAnalytics.trackSortSelected(sortValue.name)
        viewModelScope.launch(defaultDispatcher) {
            val updated = filterStateMapper.normalize(
                request.value.copy(sort = sortValue.value, options = QueryOptions()),
            )
            request.update { updated }
            resultsByPage.value = emptyMap()
            resetProductList()
            loadItems(true, updated, ResultCallback(this@PlpViewModel, 2))
        }
    }

    /**
     * Only changes the highlighted sort in the UI. The request is untouched until applyFilters
     * notices the difference.
     */
    override fun selectSortOption(sortValue: SortValue) {
        val current = uiState.value
        if (current is PlpUiState.Content) {
            uiState.update { current.copy(selectedSort = sortValue.value) }
        }
    }

    override fun hasFilters(): Boolean = config.filtersEnabled

    override fun onSheetSizeSelected(index: Int, itemNumber: String) {
        // Requires a visible size sheet and a size at index, and otherwise does nothing. The sheet
        // state is set to null once the bag add is launched.
        val sheet = sizeSheetState.value as? BasePlpViewModel.SizeSheetState.Visible ?: return
        val optionNo = sheet.optionNo
        val size = sheet.sizes.getOrNull(index) ?: return
        updateItems(ItemTransform(SizeSheetUpdate(size, 3), optionNo))
        addToBag(itemNumber, optionNo, true)
        sizeSheetState.value = null
    }

    override fun loadFilters() {
        viewModelScope.launch(ioDispatcher, block = LoadFiltersTask(this))
    }

    /**
     * Search summaries are used only for search URLs with the feature enabled on builds that are
     * not partner brands. The list name for analytics is read from the title holder after the
     * fetch returns.
     */
    suspend fun fetchSolriTia(itemNumbers: List<String>, attempt: Int) {
        val useSearchSummaries = SearchUrls.isSearchUrl(config.criteriaUrl) &&
            PlpConfig.isSearchSummariesEnabled() &&
            !BrandConfig.isPartnerBrand()
        val result = repository.fetchSummaries(itemNumbers, useSearchSummaries)
        val title = titleHolder.state.title.value
        result.onSuccess { summaries ->
            loadState = ItemsLoadState.Ready
            val favouriteIds = favouritesRepository.favourites().value.map { it.itemNumber }.toSet()
            val cardConfig = ProductCardConfig(
                config.showRatings,
                config.showBrand,
                config.showColourways,
                config.showFavourites,
                config.showSaleBadge,
                config.showQuickAdd,
            )
            // Handed to SummariesUpdate, then sent to view-item analytics after the map update
            // returns.
            val loadedItems = ArrayList<Any?>()
            updateItems(SummariesUpdate(summaries, this, itemNumbers, title, favouriteIds, cardConfig, loadedItems))
            viewModelScope.launch {
                sendViewItemListAnalytics(loadedItems, title)
            }
            progressState.update { it.copy(isLoadingNextPage = false) }
        }
        val error = result.exceptionOrNull() ?: return
        // After the last attempt, loadState is set to Ready so FailedItemsUpdate is published,
        // letting handleResult turn those items back to Pending on a later result.
        if (attempt >= 2) {
            progressState.update { it.copy(isLoadingNextPage = false) }
            Timber.tag("PlpViewModel").e(error)
            loadState = ItemsLoadState.Ready
            updateItems(FailedItemsUpdate(itemNumbers))
            return
        }
        // Retry after a short pause, up to three attempts in total
        delay(500L)
        fetchSolriTia(itemNumbers, attempt + 1)
    }

    /**
     * Success with items sets Pending so edits wait for summaries, and an empty success sets
     * Ready. With resetItems, the item map and resultsByPage are rebuilt from this response alone.
     * onResult receives the outcome only when one is produced.
     */
    suspend fun loadItems(
        resetItems: Boolean,
        request: PlpRequest,
        onResult: (PlpResult<PlpResponse>) -> Unit,
    ) {
        val response = repository.fetchItems(request, null)
        if (response.isSuccess) {
            val items = response.getOrNull()?.items ?: emptyList()
            loadState = if (items.isNotEmpty()) ItemsLoadState.Pending else ItemsLoadState.Ready
            if (resetItems) {
                val redirect = response.getOrNull()?.redirectUrl
                if (!redirect.isNullOrEmpty()) {
                    // Only search-sourced requests follow the redirect, and they keep their
                    // current query options.
                    if (this.request.value.source is PlpRequest.Source.Search) {
                        val redirected = PlpRequest.fromUrl(redirect, this.request.value.options)
                        this.request.value = filterStateMapper.normalize(redirected)
                    }
                }
                // Replaces the map rather than merging, so items from the previous request
                // disappear.
                itemsById.value = if (items.isNotEmpty()) {
                    items.associate { it.itemNumber to PlpItem.Pending(it) }
                } else {
                    emptyMap()
                }
                resultsByPage.value = emptyMap()
                resultsByPage.update {
                    val wrapped = response.mapCatching { PlpResult.Success(it) }
                    // The initial load always lives under the "root" key, which replaces any
                    // earlier pages.
                    mapOf(
                        "root" to (wrapped.exceptionOrNull()?.let { PlpResult.Error<PlpResponse>(it) }
                            ?: wrapped.getOrThrow()),
                    )
                }
            }
        }
        val wrapped = response.mapCatching { PlpResult.Success(it) }
        val error = wrapped.exceptionOrNull()
        var outcome: PlpResult<PlpResponse>? = wrapped.getOrNull()
        // A handleable keyword redirect opens a keyword listing and produces no outcome. On the
        // first load it leaves this screen, and later it restores the last content or shows an
        // error. Handleable RedirectException, and NotFoundException when redirectOnNotFound is
        // set, become Redirect. Everything else becomes Error.
        if (error != null) {
            outcome = null
            // A missing message becomes the string "null", which is then checked by
            // keywordService.
            val message = error.message.toString()
            if (error is KeywordRedirectException && keywordService.canHandle(message)) {
                if (isFirstLoad) {
                    navigateBack()
                } else {
                    uiState.value = lastContentState ?: PlpUiState.Error
                }
                navigator.navigate(Destination.Plp(message, PageType.Keyword))
            } else {
                outcome = if (error is RedirectException && keywordService.canHandle(message)) {
                    PlpResult.Redirect(message)
                } else if (error is NotFoundException && config.redirectOnNotFound && keywordService.canHandle(message)) {
                    PlpResult.Redirect(message)
                } else {
                    PlpResult.Error(error)
                }
            }
        }
        if (outcome != null) {
            onResult(outcome)
        }
        // Cleared after the response is handled, so only the first call counts as the first load.
        isFirstLoad = false
        plpTracer.onItemsLoaded()
    }

    /**
     * When every known item number has been shown, loading stops only if there is no next-page
     * token. Otherwise NextBatchTask receives the start offset and batch size.
     */
    fun showNextBatch() {
        val batchSize = config.batchSize
        val start = pageIndex * batchSize
        if (start >= allItemNumbers.size) {
            if (nextPageToken == null) {
                canLoadMore.update { false }
            }
            return
        }
        viewModelScope.launch(defaultDispatcher, block = NextBatchTask(start, batchSize, this))
    }

    /**
     * Saves the visible content for a possible restore, shows Loading, scrolls to the top and
     * forgets the shown batches.
     */
    fun resetProductList() {
        if (uiState.value is PlpUiState.Content) {
            lastContentState = uiState.value
        }
        uiState.value = PlpUiState.Loading
        scrollPosition.value = Pair(0, 0)
        allItemNumbers = emptyList()
        pageIndex = 0
    }

    fun openProductDetails(
        itemNumber: String,
        itemName: String,
        variant: String,
        itemType: ItemType,
        saleType: SaleType?,
        bundleItemIds: String?,
    ) {
        // && binds tighter than ||, so a sale item is blocked only when sale is disabled, and a
        // clearance item only when clearance is disabled. Blocked taps do nothing, with no
        // analytics and no navigation.
        if (saleType == SaleType.SALE && !config.isSaleEnabled ||
            saleType == SaleType.CLEARANCE && !config.isClearanceEnabled
        ) {
            return
        }
        plpTracer.onProductSelected()
        // The tapped item is found among all items in itemsById by its "item_id" analytics value.
        // If none matches, select_item is skipped but navigation still happens.
        val analyticsItems = itemsById.value?.values
            ?.filterIsInstance<AnalyticsItem>()
            ?.map { it.toAnalyticsMap() }
            ?: emptyList()
        val isBundle = itemType == ItemType.BUNDLE
        val selected = analyticsItems.firstOrNull { it["item_id"] == itemNumber }
        if (selected != null) {
            val params = mutableMapOf<String, Any?>(
                "items" to arrayListOf(selected),
                "currency" to selected["currency"],
                "value" to selected["price"],
                "item_id" to selected["item_id"],
                "item_name" to selected["item_name"],
                "sale_access" to false,
            )
            // Bundle ids are split on "_" and numbered from 1: "A_B" gives bundled_item_id_1 = A
            // and bundled_item_id_2 = B.
            if (isBundle) {
                params["bundled_item"] = true
                (bundleItemIds?.split("_") ?: emptyList()).forEachIndexed { index, id ->
                    params["bundled_item_id_${index + 1}"] = id
                }
            }
            if (BrandConfig.isPartnerBrand()) {
                params["client"] = "Larkspur"
            }
            plpAnalytics.tracker.logEvent("select_item", params)
        }
        // When item types are hidden, the destination gets UNKNOWN and no bundle ids.
        val showItemType = config.showItemType
        val destination = Destination.Pdp(
            itemNumber,
            variant,
            (if (showItemType) itemType else null) ?: ItemType.UNKNOWN,
            itemName,
            bundleItemIds = if (showItemType) bundleItemIds else null,
        )
        navigator.navigate(destination)
    }

    /**
     * Locking on the view model keeps transforms from different dispatchers from interleaving.
     * Each transform edits a copy, and the copy is discarded unless loadState is Ready.
     */
    fun updateItems(transform: (MutableMap<String, PlpItem>) -> Unit) {
        synchronized(this) {
            val updatedMap = itemsById.value?.toMutableMap() ?: LinkedHashMap()
            transform(updatedMap)
            // Items are only published once their summaries have been loaded
            if (loadState is ItemsLoadState.Ready) {
                itemsById.value = updatedMap.toMap()
            }
        }
    }

    /**
     * Compares the sort selected in the UI with the request's sort, and the applied filter values
     * with the current ones. Nothing happens when both match. Each changed part is tracked
     * separately before ApplyFiltersTask runs on IO.
     */
    override fun applyFilters() {
        val current = request.value
        val applied = appliedRequest
        val appliedFilters = applied.filters
        val content = uiState.value as? PlpUiState.Content
        val sort = content?.selectedSort ?: current.sort
        val sortUnchanged = sort == current.sort
        // Only the values are compared, in order; keys are ignored, so the same values under
        // different keys count as unchanged.
        val filtersUnchanged = appliedFilters.values.toList() == current.filters.values.toList()
        if (sortUnchanged && filtersUnchanged) return
        if (!filtersUnchanged) {
            filterAnalytics.trackFiltersApplied(filtersState.value.totalCount, appliedRequest.filters)
        }
        if (!sortUnchanged) {
            plpAnalytics.trackSortSelected(sort)
        }
        viewModelScope.launch(ioDispatcher, block = ApplyFiltersTask(this, applied, appliedFilters, sort))
    }

    override fun resetFilterGroup(index: Int) {
        // The group index is passed as given to FilterGroupResetTask on IO.
        viewModelScope.launch(ioDispatcher, block = FilterGroupResetTask(this, index))
    }
}

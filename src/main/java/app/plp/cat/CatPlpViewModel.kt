/*
 * Drives a category product list for sale or clearance pages: it turns the configured relative
 * criteria URL into a CatQuery, starts loading, and maps each SearchResponse into list items, sort
 * options and filter state. Filter edits work on two queries. pendingQuery collects changes while
 * the filter sheet is open, and handleApplyFilters copies it into query and shows whatever
 * pendingResults then holds. filtersSnapshot is taken when the sheet opens or filters are applied,
 * so cancelFilterSelection can roll back both the filter state and pendingQuery. Items in
 * plpStateFlow are updated in place for the chosen size and the adding-to-bag flag, which addToBag
 * reads and sets around the cart call.
 */
package app.plp.cat

import analytics.CatPlpAnalytics
import app.plp.analytics.FilterAnalytics
import android.net.Uri
import androidx.lifecycle.viewModelScope
import api.ApiClients
import bag.AddToBagRequest
import cart.CartSyncerImpl
import chips.QuickFilterChip
import client.createClientOptions
import app.network4.ApiType
import filter.Filter
import filter.FilterValue
import app.ui.components.FiltersState
import images.ImageRequest
import items.ItemType
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import locale.LocaleDataProvider
import navigation.NavigationManagerImpl
import network.createApiClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.plp2.PlpConfig
import app.plp2.PlpState
import app.plp2.PlpViewModel
import app.plp2.ProductItem
import plp.ProductListQueryParamsModifierImpl
import app.plp2.ProductSummary
import plp.TileStyle
import plp.formatOfferPrice
import plp.starRating
import product.SaleType
import app.route.UrlRouter
import search.SearchItem
import search.SearchResponse
import settings.AppSettings
import settings.ImgUrlBuilder
import settings.PriceFormatterImpl
import sort.SortOptionUi
import sorting.SortValue
import text.formatSortLabel
import tracking.SofaTrackingHelper
import util.itemKey

/**
 * Constructor dependencies are kept as public vals, except trackingHelper. As a plain parameter,
 * trackingHelper can only be used during construction, where it records the screen name.
 */
class CatPlpViewModel(
    val navigator: NavigationManagerImpl,
    val cartService: CartSyncerImpl,
    val imageUrlBuilder: ImgUrlBuilder,
    val criteria: PlpConfig,
    val filterParser: CatUrlConverter,
    val filterActions: ProductListQueryParamsModifierImpl,
    trackingHelper: SofaTrackingHelper,
    val analytics: CatPlpAnalytics,
    val filterAnalytics: FilterAnalytics,
    val currencyFormatter: PriceFormatterImpl,
    override val localeDataProvider: LocaleDataProvider,
    val urlRouter: UrlRouter
) : PlpViewModel(), KoinComponent {

    /**
     * Set by mapResponse from whether the response names a next page. handleListEndReached reads
     * it to decide whether to load more, so it stays false until a response has been mapped.
     */
    var hasNextPage: Boolean = false

    /**
     * Every coroutine launched here runs on this dispatcher, unless updateStateAndRequest is given
     * another one.
     */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override val productCount: StateFlow<Int> = MutableStateFlow(0)

    /**
     * Resolved from Koin during construction. It must be declared above the init block below,
     * because that block reads it to build the API clients.
     */
    val appSettings: AppSettings = get()

    /**
     * Mutable source of isApplyingFilters. handleApplyFilters holds it true for the whole apply,
     * including the short delay.
     */
    val isApplying = MutableStateFlow(false)

    override val isApplyingFilters: StateFlow<Boolean> = isApplying.asStateFlow()

    val apiClients: ApiClients

    /**
     * Applied query. handleSortSelected writes it directly, filter edits reach it only through
     * handleApplyFilters, and cancelFilterSelection resets pendingQuery back to it.
     */
    var query: CatQuery

    /**
     * Staged query that filter edits change through updateStateAndRequest before they are applied.
     */
    var pendingQuery: CatQuery

    /**
     * Filter state captured when the sheet opens or filters are applied, and restored by
     * cancelFilterSelection. The empty FiltersState set in init serves until the first capture.
     */
    var filtersSnapshot: FiltersState

    init {
        // Both clients are built from the same base URL and differ only in ApiType. The client
        // options come from the same config.
        val classicClient = createApiClient(appSettings.config().apiBaseUrl(), ApiType.ClassicAPI)
        val clientOptions = createClientOptions(appSettings.config())
        val customClient = createApiClient(appSettings.config().apiBaseUrl(), ApiType.Custom)
        apiClients = ApiClients(classicClient, customClient, clientOptions)

        // The criteria is a relative url: path, keyword and filter query parameters
        val uri = Uri.parse("https://localhost/" + criteria.catCriteria)
        val afParameter = uri.getQueryParameter("af")
        val filters: Map<String, List<String>>?
        if (afParameter != null) {
            filters = filterParser.parseFilters(afParameter, ' ', ':')
        } else {
            val filtersParameter = uri.getQueryParameter("filters")
            filters = if (filtersParameter != null) filterParser.parseFilters(filtersParameter, '_', '-') else null
        }
        // A missing path becomes empty. The keyword prefers w over keyword and defaults to empty.
        val path = uri.path ?: ""
        val keyword = uri.getQueryParameter("w") ?: uri.getQueryParameter("keyword") ?: ""
        // Keys in CatFilterKeys.reserved are dropped from the query's filters. sortBy is read from
        // the unfiltered map, so an isort entry sets the initial sort whether or not it is
        // reserved. Without any filters, sortBy is null.
        val queryFilters = if (filters != null) {
            filters.filterKeys { !CatFilterKeys.reserved.contains(it) }
        } else {
            emptyMap()
        }
        val sortBy = filters?.get("isort")?.firstOrNull()
        query = CatQuery(path, keyword, queryFilters, sortBy)
        // pendingQuery starts as the same value, so nothing is staged until a filter changes.
        pendingQuery = query
        filtersSnapshot = FiltersState()
    }

    val pendingResults = MutableStateFlow<PlpState>(PlpState.Loading)

    val previousFilters = MutableStateFlow(FiltersState())

    /**
     * Property initializers and init blocks run in source order, so this must come after the block
     * that sets query. A keyword of * is shown as an empty search box.
     */
    val keywordFlow = MutableStateFlow(if (query.keyword == "*") "" else query.keyword)

    override val keyword: StateFlow<String> = keywordFlow.asStateFlow()

    /**
     * Runs after query, pendingResults and keywordFlow exist, so the loading it starts can use
     * them.
     */
    init {
        val url = query.toUrl()
        // The query URL is checked for sale before clearance, so a URL containing both is tracked
        // as Shop Sale. Anything else is tracked as Browse.
        trackingHelper.trackScreen(
            if (url.contains("sale")) "Shop Sale" else if (url.contains("clearance")) "Shop Clearance" else "Browse"
        )
        viewModelScope.launch(ioDispatcher) { loadInitialPage() }
        val showTitle = criteria.showTitle
        displayState.update {
            it.copy(
                showTitle = showTitle,
                tileStyle = if (PlpConfig.isPlainTiles()) TileStyle.None else TileStyle.Standard
            )
        }
    }

    /**
     * Builds the list content from one response and, along the way, updates filtersStateFlow and
     * hasNextPage. The filter merge runs inside update, whose lambda can run more than once under
     * contention, so that lambda must stay free of other side effects.
     */
    private fun mapResponse(response: SearchResponse): PlpState.Content {
        filtersStateFlow.update { current ->
            if (current.isEmpty()) {
                val results = response.results
                // Applied filters are read from the lowercased query URL echoed in the response,
                // not from this view model's query.
                val url = results.info.query.url.lowercase(Locale.ROOT)
                val appliedFilters = filterParser.parseFilters(Uri.parse(url).getQueryParameter("filters") ?: "", '_', '-')
                FiltersState(
                    results.facets,
                    results.info.totalCount.toIntOrNull() ?: 0,
                    null,
                    response.meta.currency,
                    appliedFilters
                )
            } else {
                val results = response.results
                val totalCount = results.info.totalCount.toInt()
                val selectedState = current.selectedState
                val url = results.info.query.url.lowercase(Locale.ROOT)
                val appliedFilters = filterParser.parseFilters(Uri.parse(url).getQueryParameter("filters") ?: "", '_', '-')
                // The expanded filter is found by its position in the current list, and its header
                // key is passed to the new state.
                val expandedFilter = if (selectedState is FiltersState.SelectedState.Expanded) {
                    current.filters.getOrNull(selectedState.position.first)
                } else {
                    null
                }
                val newState = FiltersState(
                    results.facets,
                    totalCount,
                    expandedFilter?.header?.key,
                    response.meta.currency,
                    appliedFilters
                )
                // Values and filters missing from the new results stay, but are marked as unavailable
                val quickFilters = current.quickFilters.map { old ->
                    newState.quickFilters.firstOrNull { old.attributes["value"] == it.attributes["value"] }
                        ?: old.copy(state = FilterValue.State.Disabled)
                }
                // Existing filters keep their current order and are matched by header key. A
                // filter that appears only in the new response is not added. Matches are combined
                // by FiltersState.merge, with the new filter passed first.
                val filters = current.filters.map { old ->
                    val match = newState.filters.firstOrNull { it.header.key == old.header.key }
                    if (match != null) {
                        FiltersState.merge(match, old)
                    } else {
                        old.copy(status = FiltersState.FilterStatus.Unavailable)
                    }
                }
                // The previous selectedState replaces the one the new state was built with.
                newState.copy(quickFilters = quickFilters, filters = filters, selectedState = selectedState)
            }
        }
        val results = response.results
        val info = results.info
        hasNextPage = info.nextPage != null
        // Every item becomes a Sale item when catCriteria contains sale (case-sensitive);
        // otherwise it becomes a Clearance item.
        val items = results.products.items.map { item ->
            if (criteria.catCriteria.contains("sale")) toSaleItem(item) else toClearanceItem(item)
        }
        // Items sharing a key are reduced to the first. Sale keys combine item number and
        // position, while Clearance keys are the bare item number, so repeated clearance products
        // collapse into one.
        val uniqueItems = items.distinctBy { it.key }

        // The pinned sort option comes first
        val sortOptions = ArrayList<SortOptionUi>()
        // Only the first pinned option goes to the front. The loop below skips every pinned
        // option, so any further pinned ones are left out. Example: A, B (pinned), C become B, A,
        // C.
        val pinned = info.sortOptions.firstOrNull { it.pinned.equals("true", ignoreCase = true) }
        if (pinned != null) {
            sortOptions.add(SortOptionUi(formatSortLabel(pinned.name), pinned.value))
        }
        for (option in info.sortOptions) {
            if (!option.pinned.equals("true", ignoreCase = true)) {
                sortOptions.add(SortOptionUi(formatSortLabel(option.name), option.value))
            }
        }
        // An explicit sort in the query wins. Otherwise the option whose isSelected is exactly
        // true is used, then the first option.
        var selectedSort = query.sortBy
        if (selectedSort == null) {
            selectedSort = info.sortOptions.firstOrNull { it.isSelected == "true" }?.value
                ?: info.sortOptions.first().value
        }
        return PlpState.Content(uniqueItems, info.totalCount.toInt(), null, sortOptions, selectedSort)
    }

    /**
     * Price and was-price are each formatted as a range from the lowest to the highest option
     * value, parsed as Double from the option strings.
     */
    private fun toSaleItem(item: SearchItem): ProductItem.Sale {
        val key = itemKey(item.itemNumber, item.position)
        val options = item.options
        val image = item.image
        val price = currencyFormatter.formatRange(
            options.minOf { it.price.toDouble() },
            options.maxOf { it.price.toDouble() }
        )
        val wasPrice = currencyFormatter.formatRange(
            options.minOf { it.wasPrice.toDouble() },
            options.maxOf { it.wasPrice.toDouble() }
        )
        // Blank image names, or ones ending in .jpg (case-sensitive), use the thumbnail type. Any
        // other name uses the product type.
        val imageUrl = if (!image.isBlank() && !image.endsWith(".jpg")) {
            imageUrlBuilder.buildUrl(ImageRequest.Type.PRODUCT, image)
        } else {
            imageUrlBuilder.buildUrl(ImageRequest.Type.PRODUCT_THUMB, image)
        }
        val summaries = listOf(ProductSummary(price, item.itemNumber, item.title, imageUrl, wasPrice))
        // Brand is kept only when the criteria enable it.
        val brand = if (criteria.showBrand) item.brand else null
        val offerLabels = item.offers?.entries?.map { offer ->
            var label = offer.label.trim()
            val words = label.split(" ").filter { !it.isBlank() }
            if (label.isEmpty()) {
                label = ""
            } else if (words.size >= 2) {
                // Shortens the label to its first two words, the first one cut to three letters
                label = words[0].take(3) + " " + words[1]
            }
            Pair(label, formatOfferPrice(currencyFormatter, offer.price))
        }
        // hasOffers is false when offers, or its entries, are null or empty.
        val hasOffers = !item.offers?.entries.isNullOrEmpty()
        // Compares only the highest was-price with the highest price. Prices 10 and 12 with
        // was-prices 15 and 12 compare 15 against 12, giving false.
        val samePrice = options.maxOf { it.wasPrice.toDouble() } == options.maxOf { it.price.toDouble() }
        // featured must be exactly True, and isAddingToBag starts false.
        return ProductItem.Sale(
            key,
            item.itemNumber,
            item.rating.toString(),
            item.featured == "True",
            criteria.showRating,
            criteria.showFavourite,
            null,
            item.title,
            summaries,
            brand,
            samePrice,
            hasOffers,
            offerLabels ?: emptyList(),
            options,
            false,
            emptyMap(),
            starRating(item),
            SaleType.SALE,
            criteria.showQuickAdd
        )
    }

    /**
     * Same mapping as toSaleItem, except that the key is the bare item number, offer labels pass
     * through unshortened, and the sale type is CLEARANCE.
     */
    private fun toClearanceItem(item: SearchItem): ProductItem.Clearance {
        val key = item.itemNumber
        val options = item.options
        val image = item.image
        val price = currencyFormatter.formatRange(
            options.minOf { it.price.toDouble() },
            options.maxOf { it.price.toDouble() }
        )
        val wasPrice = currencyFormatter.formatRange(
            options.minOf { it.wasPrice.toDouble() },
            options.maxOf { it.wasPrice.toDouble() }
        )
        val imageUrl = if (!image.isBlank() && !image.endsWith(".jpg")) {
            imageUrlBuilder.buildUrl(ImageRequest.Type.PRODUCT, image)
        } else {
            imageUrlBuilder.buildUrl(ImageRequest.Type.PRODUCT_THUMB, image)
        }
        val summaries = listOf(ProductSummary(price, item.itemNumber, item.title, imageUrl, wasPrice))
        val brand = if (criteria.showBrand) item.brand else null
        val offerLabels = item.offers?.entries?.map { offer ->
            Pair(offer.label, formatOfferPrice(currencyFormatter, offer.price))
        }
        val hasOffers = !item.offers?.entries.isNullOrEmpty()
        val samePrice = options.maxOf { it.wasPrice.toDouble() } == options.maxOf { it.price.toDouble() }
        return ProductItem.Clearance(
            key,
            item.itemNumber,
            item.rating.toString(),
            item.featured == "True",
            criteria.showRating,
            criteria.showFavourite,
            null,
            item.title,
            summaries,
            brand,
            samePrice,
            hasOffers,
            offerLabels ?: emptyList(),
            options,
            false,
            emptyMap(),
            starRating(item),
            SaleType.CLEARANCE,
            criteria.showQuickAdd
        )
    }

    /**
     * Sets the flag on every item with this item number in the current content. Any non-content
     * state is returned unchanged.
     */
    private fun setAddingToBag(itemNumber: String, adding: Boolean) {
        plpStateFlow.update { state ->
            if (state is PlpState.Content) {
                state.copy(items = state.items.map { item ->
                    if (item.itemNumber == itemNumber) {
                        if (item is ProductItem.Clearance) {
                            item.copy(isAddingToBag = adding)
                        } else if (item is ProductItem.Sale) {
                            item.copy(isAddingToBag = adding)
                        } else {
                            item
                        }
                    } else {
                        item
                    }
                })
            } else {
                state
            }
        }
    }

    /**
     * True when any filter in the current filter state has a header key among the applied query's
     * filter keys. An empty query filter map gives false.
     */
    private fun updateHasAppliedFilters() {
        val filters = filtersState.value.filters
        hasAppliedFilters.value = filters.any { query.filters.keys.contains(it.header.key) }
    }

    /**
     * Records the position of the response's last item. An empty page, or a position that does not
     * parse as Int, leaves lastItemPosition unchanged.
     */
    private fun updateLastPosition(response: SearchResponse) {
        val items = response.results.products.items
        if (items.isNotEmpty()) {
            val position = items.last().position.toIntOrNull()
            if (position != null) {
                lastItemPosition.update { position }
            }
        }
    }

    /**
     * The old value is saved before the new one is set, so previousFilters holds the state this
     * call replaced.
     */
    private fun updateState(state: FiltersState) {
        previousFilters.value = filtersStateFlow.value
        filtersStateFlow.value = state
    }

    /**
     * Stages the filters in pendingQuery synchronously, then starts the request; query is
     * untouched until handleApplyFilters. The defaults let filter actions call it with just a
     * state and filters.
     */
    private fun updateStateAndRequest(
        state: FiltersState,
        filters: Map<String, List<String>>,
        extraFilters: Map<String, List<String>> = emptyMap(),
        resetPaging: Boolean = false,
        dispatcher: CoroutineDispatcher = ioDispatcher
    ) {
        pendingQuery = pendingQuery.copy(filters = filters)
        viewModelScope.launch(dispatcher) { requestProducts(state, extraFilters, resetPaging, filters) }
    }

    override fun handleFilterSelected(index: Int) {
        viewModelScope.launch(ioDispatcher) {
            val state = filtersStateFlow.value
            // The filter name for analytics is read after selectFilter, from whatever state
            // updateState has stored by then.
            filterActions.selectFilter(index, state, ::updateState)
            filterAnalytics.trackFilterSelected(filtersStateFlow.value.filters[index].header.name)
        }
    }

    override fun handleOptionSelected(index: Int, currentFilter: Filter) {
        // Taps on values of a filter that is not Available are ignored entirely.
        if (currentFilter.status !is FiltersState.FilterStatus.Available) {
            return
        }
        viewModelScope.launch(ioDispatcher) {
            // The filter is looked up again by key in the current state, so analytics see its
            // latest value state. Value states other than Selected and Unselected send no click
            // event.
            val filter = filtersStateFlow.value.filters.first { it.header.key == currentFilter.header.key }
            val value = filter.values[index]
            if (value.state is FilterValue.State.Selected) {
                filterAnalytics.trackSelectedValueClicked(currentFilter.header.key, value.attributes["value"] ?: "")
            } else if (value.state is FilterValue.State.Unselected) {
                filterAnalytics.trackUnselectedValueClicked(currentFilter.header.key, value.attributes["value"] ?: "")
            }
            // This branch reads the value state from currentFilter as passed in, not from the
            // refreshed lookup above.
            if (currentFilter.values[index].state !is FilterValue.State.Selected) {
                viewModelScope.launch(ioDispatcher) {
                    filterActions.selectOption(index, currentFilter, filtersStateFlow.value, ::updateStateAndRequest)
                }
            } else {
                viewModelScope.launch(ioDispatcher) {
                    filterActions.selectOption(index, currentFilter, filtersStateFlow.value) { state, filters ->
                        updateStateAndRequest(state, filters)
                    }
                }
            }
        }
    }

    override fun handlePriceFilterValueChange(currentFilter: Filter, range: ClosedFloatingPointRange<Float>) {
        viewModelScope.launch(ioDispatcher) {
            val state = filtersStateFlow.value
            // Prices are passed on in hundredths
            val scale = 100f
            // Example: a slider range of 12.5..40.0 is sent as 1250.0..4000.0, while analytics
            // receive the unscaled bounds truncated to 12 and 40.
            val scaledRange = (range.start * scale)..(range.endInclusive * scale)
            filterActions.changePriceRange(state, currentFilter, scaledRange) { newState, filters ->
                updateStateAndRequest(newState, filters)
            }
            filterAnalytics.trackPriceRange(range.start.toInt(), range.endInclusive.toInt())
        }
    }

    override fun handleOpenFilters() {
        sheetState.value = PlpViewModel.Sheet.Filters
        // The snapshot is taken as the sheet opens, so cancelFilterSelection can return to this
        // state.
        filtersSnapshot = filtersStateFlow.value
        filterAnalytics.trackFiltersOpened()
    }

    override fun handleFavouriteClicked(
        itemNumber: String,
        optionNo: String,
        itemName: String,
        optionName: String?,
        itemType: ItemType,
        saleType: SaleType?,
        price: String?
    ) {
    }

    override fun handleChipSelected(index: Int, id: String) {}

    override fun handleKeywordChange(newKeyword: String) {
        // Only updates the text; performKeywordSearch reads it later.
        keywordFlow.update { newKeyword }
    }

    override fun handleSuggestionClick(suggestion: String?) {}

    override fun handleHeaderClick() {}

    override fun handleOpenSort() {
        analytics.trackSortOpened()
    }

    /**
     * Does nothing unless the list shows content containing the item and a size with an option
     * number has been chosen through handleSizeSelected. One unit is added, using the first
     * summary's image.
     */
    override fun addToBag(itemNumber: String, optionName: String?, quickAdd: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            val item = (plpStateFlow.value as? PlpState.Content)?.items?.firstOrNull { it.itemNumber == itemNumber }
                ?: return@launch
            val optionNo = when (item) {
                is ProductItem.Clearance -> {
                    val index = item.selectedOptionIndex ?: return@launch
                    item.options[index]?.optionNo ?: return@launch
                }
                is ProductItem.Sale -> {
                    val index = item.selectedOptionIndex ?: return@launch
                    item.options[index]?.optionNo ?: return@launch
                }
            }
            val imageUrl = when (item) {
                is ProductItem.Clearance -> item.summaries.firstOrNull()?.imageUrl
                is ProductItem.Sale -> item.summaries.firstOrNull()?.imageUrl
            }
            // The flag is set before the cart call and cleared after it returns, within the same
            // coroutine.
            setAddingToBag(itemNumber, true)
            cartService.addToBag(
                AddToBagRequest(itemNumber = itemNumber, optionNo = optionNo, quantity = 1, imageUrl = imageUrl)
            )
            setAddingToBag(itemNumber, false)
        }
    }

    override fun performKeywordSearch() {
        var url = keywordFlow.value
        // Matching is case-insensitive. Outside sale and clearance search the raw keyword itself
        // is opened, and the keyword is appended URL-encoded.
        if (criteria.catCriteria.contains("/sale/search", ignoreCase = true)) {
            // Example: red shoes, with criteria containing /Sale/Search, opens
            // /sale/search?w=red%20shoes.
            url = "/sale/search?w=" + Uri.encode(url)
        } else if (criteria.catCriteria.contains("/clearance/search", ignoreCase = true)) {
            url = "/clearance/search?w=" + Uri.encode(url)
        }
        viewModelScope.launch(ioDispatcher) { urlRouter.openUrl(url) }
    }

    override fun handleBackClick() {
        navigator.close()
    }

    override fun cancelFilterSelection() {
        viewModelScope.launch(ioDispatcher) {
            filterAnalytics.trackFiltersCancelled()
            // Order matters: the snapshot is restored and pendingQuery reset to the applied query
            // before filterActions.restore works on the restored state.
            filtersStateFlow.value = filtersSnapshot
            pendingQuery = query
            filterActions.restore(filtersStateFlow.value) { updateState(it) }
        }
    }

    override fun handleRefresh() {}

    override fun handleListEndReached() {
        // No request is made until a mapped response has reported a next page.
        if (!hasNextPage) {
            return
        }
        viewModelScope.launch(ioDispatcher) { loadNextPage() }
    }

    override fun handleTitleProposed(proposedTitle: String) {}

    override fun handleTitleShown() {}

    override fun handleTitleFinalised(finalTitle: String) {}

    override fun handleSortSelected(sortValue: SortValue) {
        val sortBy = sortValue.value
        // Both queries take the new sort and restart at page 0, so a later filter apply keeps this
        // sort.
        query = query.copy(sortBy = sortBy, page = 0)
        pendingQuery = pendingQuery.copy(sortBy = sortBy, page = 0)
        analytics.trackSortSelected(sortValue.label)
        lastItemPosition.update { 0 }
        // Results are cleared to Loading before the sorted request starts.
        resetResults()
        viewModelScope.launch(ioDispatcher) { requestSorted(sortBy) }
    }

    override fun handleSortPreview(sortValue: SortValue) {}

    override fun isKeywordSearch(): Boolean = false

    override fun handleSizeSelected(optionIndex: Int, itemNumber: String) {
        // Stores the chosen option index, which addToBag later uses to pick the option number.
        // Non-content states are left unchanged.
        plpStateFlow.update { state ->
            if (state is PlpState.Content) {
                state.copy(items = state.items.map { item ->
                    if (item.itemNumber == itemNumber) {
                        if (item is ProductItem.Sale) {
                            item.copy(selectedOptionIndex = optionIndex)
                        } else if (item is ProductItem.Clearance) {
                            item.copy(selectedOptionIndex = optionIndex)
                        } else {
                            item
                        }
                    } else {
                        item
                    }
                })
            } else {
                state
            }
        }
    }

    override fun clearFilterValuesState() {
        viewModelScope.launch(ioDispatcher) {
            filterAnalytics.trackFiltersCleared()
            // The cleared values are staged like any other filter edit and are not applied until
            // handleApplyFilters.
            filterActions.clearValues(filtersStateFlow.value) { state, filters ->
                updateStateAndRequest(state, filters)
            }
        }
    }

    /**
     * Shows Loading and scrolls back to position (0, 0).
     */
    fun resetResults() {
        plpStateFlow.value = PlpState.Loading
        scrollPosition.value = Pair(0, 0)
    }

    override fun quickFilterChips(): List<QuickFilterChip> = emptyList()

    override fun handleApplyFilters() {
        // query and the snapshot switch synchronously, before the coroutine starts, so later edits
        // are staged against the newly applied query.
        val applied = pendingQuery
        filtersSnapshot = filtersStateFlow.value
        query = applied
        viewModelScope.launch(ioDispatcher) {
            isApplying.value = true
            resetResults()
            try {
                // Gives the list a moment to show the loading state
                delay(20L)
                // Shows whatever pendingResults holds at this point, which is still Loading if it
                // has not been set since construction.
                plpStateFlow.value = pendingResults.value
                updateHasAppliedFilters()
                filterAnalytics.trackFiltersApplied(filtersState.value.selectedValues, applied.filters)
            } finally {
                // Runs even if the coroutine is cancelled during the delay, so isApplying does not
                // stay true.
                isApplying.value = false
            }
        }
    }
}

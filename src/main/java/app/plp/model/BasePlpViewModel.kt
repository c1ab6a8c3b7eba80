package app.plp.model

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.EventRepository
import app.deeplink2.DeepLinkParser
import app.deeplink2.WelraZoRequest
import app.filters2.FilterStateData
import app.filters2.HorizontalFilterType
import app.filters2.ItemNumbersSortingOption
import app.locale.LocaleDataProvider
import app.logging.AppLogger
import app.plp.data.SearchApiRepository
import app.plp2.PlpUiState
import app.plp2.ProductItem
import app.plp2.UiColourWay
import currency.CurrencyFormatter
import favourite.models.FavouriteRequest
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation3.NavigationManager
import navigation3.PageType
import navigation3.Screen
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import plp.DiscountType
import plp.models.welrazo.Facet
import plp.models.welrazo.Style
import plp.models.welrazo.WelraZoPlpResponse
import product.category.ProductCategory

/**
 * A product list of the site search: the criteria of [parameters] becomes the first request; each
 * page's styles become product tiles, the next page is fetched when the grid nears its end, and a
 * sort, a filter or a new keyword starts again from the first page.
 */
abstract class BasePlpViewModel(
    val parameters: PlpParameters,
    val repository: SearchApiRepository,
    val navigation: NavigationManager,
    val localeDataProvider: LocaleDataProvider,
) : ViewModel(), KoinComponent {

    /**
     * The request in force: that of the page shown last, or of a first page asked for since. The first one
     * is the site search of a keyword list's criteria (the keyword itself), else the criteria URL's path,
     * keyword, filters, sort and page: a sale or clearance link's keyword list has a criteria URL
     * ("/sale/summer", "/sale/search?w=boots"). It is Compose state, so the filter sheet's ticks follow it.
     */
    var request: WelraZoRequest by mutableStateOf(
        if (parameters.pageType == PageType.Keyword && !Regex("^/(sale|clearance)/", RegexOption.IGNORE_CASE).containsMatchIn(parameters.criteriaUrl))
            WelraZoRequest("/search", parameters.criteriaUrl, emptyMap(), null, 1)
        else DeepLinkParser.parse(parameters.criteriaUrl)
    )
        private set

    private val uiStateFlow = MutableStateFlow<PlpUiState>(PlpUiState.Loading)
    val uiState: StateFlow<PlpUiState> = uiStateFlow.asStateFlow()

    private val keywordFlow = MutableStateFlow(request.keyword)
    val keyword: StateFlow<String> = keywordFlow.asStateFlow()

    /** The facets of the latest results, which the filter sheet lists. */
    private val facetsFlow = MutableStateFlow<List<Facet>>(emptyList())
    val facets: StateFlow<List<Facet>> = facetsFlow.asStateFlow()

    /** The results' whole price range, which the filter sheet's price filter spans; null when they give none. */
    private val priceRangeFlow = MutableStateFlow<ClosedFloatingPointRange<Float>?>(null)
    val priceRange: StateFlow<ClosedFloatingPointRange<Float>?> = priceRangeFlow.asStateFlow()

    /** Whether the price filter is a slider (as the results ask) rather than min and max menus. */
    private val showPriceSliderFlow = MutableStateFlow(false)
    val showPriceSlider: StateFlow<Boolean> = showPriceSliderFlow.asStateFlow()

    private val filterStateDataFlow = MutableStateFlow<List<FilterStateData>>(emptyList())
    val filterStateData: StateFlow<List<FilterStateData>> = filterStateDataFlow.asStateFlow()

    private val scrollToIndexFlow = MutableStateFlow(0)
    val scrollToIndex: StateFlow<Int> = scrollToIndexFlow.asStateFlow()

    val columns: StateFlow<Int> = MutableStateFlow(2).asStateFlow()

    private val isRefreshingFlow = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = isRefreshingFlow.asStateFlow()

    private val isSearchModeFlow = MutableStateFlow(false)
    val isSearchMode: StateFlow<Boolean> = isSearchModeFlow.asStateFlow()

    private val isFilterSheetOpenFlow = MutableStateFlow(false)
    val isFilterSheetOpen: StateFlow<Boolean> = isFilterSheetOpenFlow.asStateFlow()

    private val appBarTitleFlow = MutableStateFlow("")
    val appBarTitle: StateFlow<String> = appBarTitleFlow.asStateFlow()

    private val proposedTitleFlow = MutableStateFlow("")
    val proposedTitle: StateFlow<String> = proposedTitleFlow.asStateFlow()

    private val selectedFilterTypeFlow = MutableStateFlow<HorizontalFilterType>(HorizontalFilterType.All)
    val selectedFilterType: StateFlow<HorizontalFilterType> = selectedFilterTypeFlow.asStateFlow()

    /** The header pieces the product list flags turn on. */
    val uiComponentState: SearchBannerUiComponentState
        get() = SearchBannerUiComponentState(
            showFilterSortIcon = parameters.plpSortFilterIconsEnabled,
            showSearchBanner = parameters.plpSearchBannersEnabled,
            showSolriTiaProgress = false,
            searchbarType = searchBarType(),
            showTopBanner = parameters.plpTopBannerEnabled,
        )

    private var loading: Job? = null

    /** The favourites list (the favourites agent), which the tiles' hearts show and change where the list shows them. */
    private val favourites: EventRepository by inject()
    private var favouriteNumbers = emptySet<String>()
    private var favouritesFollowed: Job? = null

    /** The first page loads once, when the screen first shows. */
    fun onScreenStarted() {
        if (loading == null) load(request)
    }

    /** Fetches the next page once the grid shows one of the last [columns] * 2 items. */
    fun onItemShown(index: Int) {
        val state = uiStateFlow.value as? PlpUiState.Success ?: return
        if (index >= state.products.size - columns.value * 2 && state.pageInfo.hasNextPage && loading?.isActive != true) {
            load(request.copy(page = state.pageInfo.currentPage + 1))
        }
    }

    fun onSortSelected(sort: String) = reload(request.copy(sort = sort, page = 1))

    /** Adds [value] of facet [code] to the filters in force, or takes it off when it is there. */
    fun onFilterToggled(code: String, value: String) {
        val values = request.filters[code].orEmpty()
        val updated = if (value in values) values - value else values + value
        val filters = (request.filters - code) + if (updated.isEmpty()) emptyMap() else mapOf(code to updated)
        reload(request.copy(filters = filters, page = 1))
    }

    /** The price range in force: the minprice and maxprice filters, else the whole range. */
    fun selectedPriceRange(range: ClosedFloatingPointRange<Float>): ClosedFloatingPointRange<Float> {
        val min = request.filters["minprice"]?.firstOrNull()?.toFloatOrNull() ?: return range
        val max = request.filters["maxprice"]?.firstOrNull()?.toFloatOrNull() ?: return range
        return min..max
    }

    /**
     * Sends a price range narrower than the whole one as the minprice and maxprice filters, in whole
     * units; the whole range again takes them off.
     */
    fun onPriceRangeChanged(range: ClosedFloatingPointRange<Float>) {
        val whole = priceRange.value ?: return
        val min = range.start.roundToInt()
        val max = range.endInclusive.roundToInt()
        val filters = request.filters - "minprice" - "maxprice"
        val narrower = min > whole.start.roundToInt() || max < whole.endInclusive.roundToInt()
        val price = if (narrower) mapOf("minprice" to listOf(min.toString()), "maxprice" to listOf(max.toString())) else emptyMap()
        reload(request.copy(filters = filters + price, page = 1))
    }

    fun onClearFilters() = reload(request.copy(filters = emptyMap(), page = 1))

    fun onKeywordChange(keyword: String) {
        keywordFlow.value = keyword
        isSearchModeFlow.value = true
    }

    fun onSearch() {
        isSearchModeFlow.value = false
        reload(request.copy(keyword = keywordFlow.value.trim(), page = 1))
    }

    fun onRefresh() {
        isRefreshingFlow.value = true
        reload(request.copy(page = 1))
    }

    fun onFilterTypeSelected(type: HorizontalFilterType) {
        selectedFilterTypeFlow.value = type
    }

    fun setFilterSheetOpen(open: Boolean) {
        isFilterSheetOpenFlow.value = open
    }

    fun setAppBarTitle(title: String) {
        appBarTitleFlow.value = title
    }

    fun setProposedTitle(title: String) {
        proposedTitleFlow.value = title
    }

    /** Back closes an open filter sheet first, then leaves the list. */
    fun onBack(proposedTitle: String, isFilterSheetOpen: Boolean) {
        if (isFilterSheetOpen) {
            isFilterSheetOpenFlow.value = false
        } else {
            navigation.popScreen()
        }
    }

    /** Opens the product page of the tile's chosen colour way. */
    fun onItemClick(item: ProductItem, itemNumber: String) {
        val title = (item as? ProductItem.WelraZoPreview)?.title.orEmpty()
        navigation.navigate(screen = Screen.ProductDetailScreen(itemNumber, "", ProductCategory.UNKNOWN, title))
    }

    /**
     * A tile's heart, as the product page's: the tile's style goes on the favourites (with no size), or comes off
     * when it is there.
     */
    fun onToggleFavourite(item: ProductItem, isFavourite: Boolean) {
        val request = FavouriteRequest(itemNumber = item.itemNumber, optionCode = "-1", wrappedFavourite = null)
        viewModelScope.launch { if (isFavourite) favourites.sendRequest(request) else favourites.mapResponse(request) }
    }

    /** Where the list shows favourites, its tiles are marked by the favourites list as they come and whenever it changes. */
    private fun followFavourites() {
        if (!parameters.plpHeroBannerEnabled || favouritesFollowed != null) return
        favouriteNumbers = favourites.dispatcher.value.map { it.itemNumber }.toSet()
        favouritesFollowed = viewModelScope.launch {
            favourites.dispatcher.collect { saved ->
                favouriteNumbers = saved.map { it.itemNumber }.toSet()
                uiStateFlow.update { state ->
                    if (state !is PlpUiState.Success) state
                    else state.copy(products = state.products.map { (it as? ProductItem.WelraZoPreview)?.copy(isFavourite = it.itemNumber in favouriteNumbers) ?: it })
                }
            }
        }
    }

    fun saveScrollPosition(index: Int) {
        scrollToIndexFlow.value = index
    }

    /** Puts the grid back where it was when the list was left, once it has items again. */
    suspend fun restoreScrollPosition(gridState: LazyGridState) {
        val index = scrollToIndexFlow.value
        if (index > 0 && uiStateFlow.value is PlpUiState.Success) gridState.scrollToItem(index)
    }

    private fun reload(next: WelraZoRequest) {
        loading?.cancel()
        // A filter tapped before the last one's results come is added to it, not to the page shown.
        request = next
        uiStateFlow.value = PlpUiState.Loading
        load(next)
    }

    /** Fetches [next]: a first page replaces the tiles, a later one adds its new items after them. */
    private fun load(next: WelraZoRequest) {
        loading = viewModelScope.launch {
            val url = next.buildUrl()
            // An absolute URL goes to fetchSearchPage, any other to fetchSearchPageRetry.
            val result = if (url.startsWith("http")) repository.fetchSearchPage(url) else repository.fetchSearchPageRetry(url)
            isRefreshingFlow.value = false
            result.onSuccess { response -> show(next, response) }.onFailure { error ->
                AppLogger.tag("PlpViewModel")
                AppLogger.e(error)
                if (next.page <= 1) uiStateFlow.value = PlpUiState.Empty
            }
        }
    }

    private fun show(next: WelraZoRequest, response: WelraZoPlpResponse) {
        val results = response.results
        val previous = uiStateFlow.value as? PlpUiState.Success
        val isFirstPage = next.page <= 1 || previous == null
        followFavourites()
        val items = results.styles.map { toProductItem(it) }
        val products = (if (isFirstPage) items else previous!!.products + items).distinctBy { it.key }
        request = next
        facetsFlow.value = results.facets
        // The whole range stays while a price range is in force, whose results give a narrower one.
        if (next.filters["minprice"] == null || priceRangeFlow.value == null) {
            priceRangeFlow.value = results.prices.takeIf { it.maximumPrice > it.minimumPrice }?.let { it.minimumPrice.toFloat()..it.maximumPrice.toFloat() }
        }
        showPriceSliderFlow.value = results.showPriceSlider
        filterStateDataFlow.value = results.facets.map { facet ->
            FilterStateData(HorizontalFilterType.Facet(facet.code), facet.title, next.filters[facet.code].orEmpty().isNotEmpty())
        } + FilterStateData(HorizontalFilterType.All, "All", next.filters.isNotEmpty())
        val pagination = results.pagination
        uiStateFlow.value = if (products.isEmpty()) {
            PlpUiState.Empty
        } else {
            val sort = results.query.sort.ifEmpty { next.sort.orEmpty() }
            PlpUiState.Success(
                products = products,
                totalItemCount = maxOf(pagination.totalItems, products.size),
                title = results.title,
                sortOptions = listOfNotNull(
                    results.query.sortFriendlyValue.takeIf { sort.isNotEmpty() }?.let { ItemNumbersSortingOption(it, sort) },
                ),
                selectedSort = sort,
                pageInfo = PageInfo(next.page.coerceAtLeast(1), pagination.totalPages),
                isFirstPage = isFirstPage,
            )
        }
    }

    private fun searchBarType(): SearchBannerType {
        val path = request.url.lowercase()
        return when {
            path.contains("clearance") -> SearchBannerType.Clearance
            path.contains("sale") -> SearchBannerType.Sale
            else -> SearchBannerType.None
        }
    }

    private fun price(amount: Double): String = CurrencyFormatter.formatCurrency(
        amount, localeDataProvider.getCountryCode(), localeDataProvider.getCurrencyCode(), true,
    )

    /** One tile a style, one colour way a variant (the style itself when it has none). */
    private fun toProductItem(style: Style): ProductItem {
        val colourWays = style.variants.map { variant ->
            UiColourWay(
                price = price(variant.price),
                wasPrice = if (variant.maxOriginalPrice > variant.price) price(variant.maxOriginalPrice) else "",
                itemNumber = variant.productNo,
                title = variant.title.ifEmpty { style.title },
                itemImage = variant.medias.firstOrNull() ?: style.imagery.largeImage,
                originalPrice = price(variant.maxOriginalPrice),
                color = variant.colour,
            )
        }.ifEmpty {
            listOf(UiColourWay(price = price(style.price), itemNumber = style.styleNo, title = style.title, itemImage = style.imagery.largeImage, originalPrice = price(style.originalPrice)))
        }
        val itemNumber = colourWays.first().itemNumber.ifEmpty { style.styleNo }
        return ProductItem.WelraZoPreview(
            key = style.id.ifEmpty { itemNumber },
            itemNumber = itemNumber,
            type = "welrazo",
            newIn = false,
            showRatings = false,
            showFitsOverlay = false,
            title = style.title,
            colorWays = colourWays,
            brandTitle = style.brand.ifEmpty { null },
            isSpecialOffer = style.specialOffer,
            showPriceHistory = false,
            priceHistory = emptyList(),
            selectedSize = null,
            sizeOptions = emptyList(),
            isFavourite = itemNumber in favouriteNumbers,
            // Favourites on the list (with consent), as FavouritesFlagLoader stores it.
            showFavourites = parameters.plpHeroBannerEnabled,
            analyticsProperties = mapOf("item_id" to itemNumber, "item_name" to style.title, "item_brand" to style.brand),
            brand = style.brand,
            category = style.category,
            department = style.department,
            price = style.price,
            optionNo = "",
            discountFraction = if (style.hasMarkDownPrice && style.originalPrice > 0) (1 - style.price / style.originalPrice).toFloat() else 0f,
            discountType = if (style.hasMarkDownPrice) DiscountType.SALE else DiscountType.UNSPECIFIED,
            isFurtherReductions = false,
            showFurtherReductions = parameters.plpSaleBannerEnabled,
            // The discount sash flag, as DiscountSashFlagLoader stores it.
            showDiscountSash = parameters.plpTopBannerEnabled && style.hasMarkDownPrice,
        )
    }
}

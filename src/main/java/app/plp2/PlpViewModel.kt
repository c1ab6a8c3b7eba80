/*
 * Base view model for a product list screen that holds page, loading, filter, search, scroll,
 * sheet and component state in MutableStateFlows, most of them paired with a read-only StateFlow
 * view for the UI. User actions arrive either as abstract methods that subclasses must implement
 * or as open methods whose base bodies are empty. Subclasses respond to these actions by writing
 * new values into the flows. The companion's reportDuplicateFilters scans a FiltersState for
 * repeated filter labels and repeated option names, then logs and tracks one analytics event per
 * repeated entry.
 */
package app.plp2

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParamKey
import app.cms.modules.ContentModule
import app.locale.LocaleDataProvider
import app.logging.AppLogger
import app.registry.SearchCategoryThumbnail
import app.size.SizeItem
import app.sort.SortOption
import app.ui.components.FilterGroup
import app.ui.components.FiltersState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import plp.AddToBagSource
import product.category.ProductCategory

@Suppress("VariableNaming")
abstract class PlpViewModel : ViewModel() {
    /**
     * Starts in LoadingState, so observers see loading until a subclass posts another PlpState.
     */
    val pageState = MutableStateFlow<PlpState>(value = PlpState.LoadingState)
    val pageStateFlow = pageState.asStateFlow()
    /**
     * Unlike most flows here, this has no asStateFlow view and is handed out through
     * getLoadingState instead.
     */
    val loadingState = MutableStateFlow(value = false)
    val filterState = MutableStateFlow(value = FiltersState())
    val filterStateFlow = filterState.asStateFlow()
    val showFilters = MutableStateFlow(value = false)
    val showFiltersFlow = showFilters.asStateFlow()
    val showSearchBar = MutableStateFlow(value = true)
    val showSearchBarFlow = showSearchBar.asStateFlow()
    /**
     * Starts at 0, and no code in this base class changes it.
     */
    val selectedCount = MutableStateFlow(value = 0)
    val selectedCountFlow = selectedCount.asStateFlow()
    /**
     * The base onKeywordChanged does nothing, so this value changes only when a subclass writes
     * it.
     */
    val keyword = MutableStateFlow(value = "")
    val scrollPosition = MutableStateFlow(value = Pair(0, 0))
    /**
     * Positional arguments set showFilterSortIcon, filterTitleCapitalization, showSearchBanner and
     * showSolriTiaProgress to false and searchbarType to None, and showTopBanner keeps its false
     * default.
     */
    val componentState = MutableStateFlow(PLPUIComponentState(false, false, false, false, ProgressMode.None))
    val filterSheetOpen = MutableStateFlow(value = false)
    val filterSheetOpenFlow = filterSheetOpen.asStateFlow()
    val componentStateFlow = componentState.asStateFlow()

    /**
     * Null means no sheet is open, and otherwise the value is a SizeSheet or the FilterSheet
     * object.
     */
    val sheetState = MutableStateFlow<SheetState?>(value = null)
    val sheetStateFlow = sheetState.asStateFlow()

    abstract fun onSizeOptionSelected(index: Int, itemSwatch: String)

    abstract fun addToBag(itemNumber: String, itemOriginalPrice: String, itemSelectedPrice: String, itemImage: String, onColorChange: ProductCategory, addType: AddToBagSource, sizeSwatch: String)

    /**
     * This method and the other open methods with empty bodies do nothing by default, so a
     * subclass overrides only the ones it needs.
     */
    open fun onSizeSelected(
        itemNumber: String,
        segment: String?,
        selectedSize: SizeItem,
        scrolledToReview: Boolean
    ) {

    }

    open fun onSizeChanged(itemNumber: String, selectedSize: SizeItem?) {

    }

    open fun showSizeSheet(sizeOptions: List<SizeItem>, defaultItem: Boolean, itemNumber: String, itemImage: String?) {

    }

    open fun onItemFavouriteClicked(itemNumber: String, itemImage: String?, defaultItem: Boolean) {

    }

    open fun onSheetDismissed() {

    }


    open fun onItemClicked(
        itemPosition: Int, itemNumber: String,

        ) {

    }

    abstract fun onSortSelected(title: String?)

    abstract fun onFiltersApplied()

    abstract fun onFilterSheetShown()

    open fun onUrlClicked(url: String, module: ContentModule?) {

    }


    open fun onFavouriteChanged(itemNumber: String, isFavourite: Boolean) {

    }

    open fun onPageScrolled(index: Int) {

    }

    open fun onKeywordChanged(newKeyword: String) {

    }
    abstract fun getLocaleDataProvider(): LocaleDataProvider


    /**
     * Returns the mutable keyword flow typed as StateFlow rather than a read-only wrapper.
     */
    open fun getKeywordFlow(): StateFlow<String> = keyword

    abstract fun onFavouriteClicked()

    open fun onRetry() {
    }

    open fun getLoadingState(): StateFlow<Boolean> = loadingState

    /**
     * Being sealed, the only sheet kinds are the two declared below, so a when over sheetState
     * needs only those two branches and the null case.
     */
    sealed class SheetState {
        data class SizeSheet(
            val itemKey: String,
            val itemNumber: String,
            val sizeList: List<SizeItem>,
            val selectedSizePos: Int?,
            val isFavourite: Boolean,
            val showFavouritesIcon: Boolean,
            val fromAddToBag: Boolean,
        ) : SheetState()

        data object FilterSheet : SheetState()

    }

    abstract fun onFilterItemClicked(index: Int)

    abstract fun onFilterOptionSelected(index: Int, filter: FilterGroup)

    abstract fun onPriceRangeChanged(filter: FilterGroup, value: ClosedFloatingPointRange<Float>)

    abstract fun onClearFilters()

    abstract fun getFilterOptions(): List<SearchCategoryThumbnail>

    abstract fun onLoadMore()

    abstract fun onRefresh()

    abstract fun onSizeSheetDismissed()


    abstract fun onSearchQueryChanged(query: String)

    abstract fun onSearchSubmitted(query: String)

    abstract fun onSearchCleared()

    abstract fun onFilterChanged(sortItem: SortOption?)

    abstract fun onFilterRemoved(sortItem: SortOption?)

    abstract fun hasFilters(): Boolean

    abstract fun refreshFilters()

    abstract fun loadProducts()
    abstract fun getProductCount(): StateFlow<Int>

    companion object {
        /**
         * Reports filters, and options within a filter, that share the same name.
         * Does not change the given [FiltersState].
         */
        fun reportDuplicateFilters(requestString: String, state: FiltersState) {
            // Filters are grouped by filterInfo.label. Every member of a group with
            // more than one entry is kept, so two filters sharing a label yield two entries.
            val duplicateFilters: List<FilterGroup> = state.otherFilters
                .groupBy { filterGroup ->
                    filterGroup.filterInfo.label
                }.filter { groupedFilter ->
                    groupedFilter.value.size > 1
                }.flatMap { groupedFilter ->
                    groupedFilter.value
                }

            // Each entry in the list gets its own log line and event, so three filters labelled
            // "Colour" produce three "filter_duplicate_name" events with the same text.
            duplicateFilters.forEach { filterGroup ->
                AppLogger.log(message = "FiltersContentIssue")

                // The request string goes under Url and the shared label under Text.
                val payload = AnalyticsEvent.AnalyticsEventPayload(
                    eventName = "filter_duplicate_name",
                    payload = mapOf(
                        AnalyticsParamKey.Url to requestString,
                        AnalyticsParamKey.Text to filterGroup.filterInfo.label
                    )
                )
                AppLogger.track(event = payload)
            }

            // Check for duplicate options within each filter group
            state.otherFilters.forEach { filterGroup ->
                val duplicateOptions = filterGroup.optionStates
                    .groupBy { optionState ->
                        optionState.params["name"]
                    }.filter { (_, states) -> states.size > 1 }
                    .flatMap { (_, states) -> states }

                // This pass walks every filter group, not only those with duplicate labels.
                // Options are grouped by params["name"], which may be null, so options with no
                // "name" entry are grouped together and reported when two or more exist. Names
                // "S", "S", "M" give two events.
                duplicateOptions.forEach { optionState ->
                    AppLogger.log(message = "FiltersContentIssue")

                    val payload = AnalyticsEvent.AnalyticsEventPayload(
                        eventName = "filter_option_duplicate_name",
                        payload = mapOf(
                            AnalyticsParamKey.Url to requestString,
                            AnalyticsParamKey.Text to (optionState.params["value"] ?: "")
                        )
                    )
                    AppLogger.track(event = payload)
                }
            }
        }
    }
}

package app.plp

import app.brands.FilterBrandView
import app.ui.components.FilterGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cms.modules.ContentModule
import app.filters2.FilterStateData
import app.filters2.HorizontalFilterType
import app.plp.model.BasePlpViewModel
import app.plp.sheet.PlpSheetViewModel
import app.plp2.PlpUiState
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import kotlinx.coroutines.CoroutineScope
import pricefilter.PriceFilter
import pricefilter.PriceRangeFilter
import uk.co.welnevio.android.R

/**
 * The product list's title: the filter sheet's heading while it is open, else the list's title
 * with the sort order in force under it.
 */
@Composable
fun PlpTopBarTitle(isFilterSheetOpen: Boolean, viewModel: BasePlpViewModel, selectedSortLabel: String) {
    val title = viewModel.appBarTitle.collectAsState()
    Column(Modifier.testTag("plp-title")) {
        StyledText(if (isFilterSheetOpen) stringResource(R.string.plp_filter) else title.value, LocalSpacing.current.heading)
        if (!isFilterSheetOpen && selectedSortLabel.isNotEmpty()) {
            StyledText(selectedSortLabel, LocalSpacing.current.body, color = LocalPalette.current.textSecondary)
        }
    }
}

/**
 * The product list below its top bar: the filter sheet while it is open, else the list itself
 * with the view model's actions.
 */
@Composable
fun PlpScaffoldContent(
    isFilterSheetOpen: Boolean,
    viewModel: BasePlpViewModel,
    modifier: Modifier,
    contentPadding: PaddingValues,
    gridState: LazyGridState,
    coroutineScope: CoroutineScope,
    sheetViewModel: PlpSheetViewModel,
    appBarTitle: String,
    topBanner: ContentModule?,
    isFilterApplied: Boolean,
    showHorizontalFilterBar: Boolean,
    uiState: PlpUiState,
    filterStateData: List<FilterStateData>,
    isRefreshing: Boolean,
    isSearchMode: Boolean,
    keyword: String,
    selectedFilterType: HorizontalFilterType,
    columns: Int,
    scrollToIndex: Int,
) {
    if (isFilterSheetOpen) {
        LaunchedEffect(selectedFilterType) { sheetViewModel.expand((selectedFilterType as? HorizontalFilterType.Facet)?.code) }
        FilterSheet(viewModel, sheetViewModel, contentPadding)
        return
    }
    val shouldRestoreScroll = remember { mutableStateOf(true) }
    PlpContent(
        uiState, isSearchMode && !isRefreshing, modifier, contentPadding, gridState, viewModel.localeDataProvider, columns,
        onScrollRestored = { shouldRestoreScroll.value = false },
        onContentShown = {},
        onItemClick = viewModel::onItemClick,
        onShowSheet = { viewModel.setFilterSheetOpen(true) },
        uiComponentState = viewModel.uiComponentState,
        onSortSelected = viewModel::onSortSelected,
        isFilterApplied = isFilterApplied,
        setProposedTitle = viewModel::setProposedTitle,
        setAppBarTitle = viewModel::setAppBarTitle,
        popBack = { viewModel.onBack(appBarTitle, false) },
        onSearchBannerClicked = {},
        onSortSheetShown = {},
        onItemColorwaySelected = { _, _ -> },
        onItemShown = { _, index -> viewModel.onItemShown(index) },
        onItemSelected = { _, _ -> },
        keyword = keyword,
        onKeywordChange = viewModel::onKeywordChange,
        onToggleFavourite = viewModel::onToggleFavourite,
        onSearch = viewModel::onSearch,
        onItemOptionSelected = { _, _, _ -> },
        onItemBadgeClicked = { _, _ -> },
        showHorizontalFilters = showHorizontalFilterBar,
        selectedHorizontalFilterType = viewModel::onFilterTypeSelected,
        filterStateData = filterStateData,
        shouldRestoreScroll = shouldRestoreScroll.value,
        topBanner = topBanner,
        onTopBannerClicked = { _, _ -> },
        isCompactLayout = false,
        scrollToIndex = scrollToIndex,
        showFavourites = viewModel.parameters.plpHeroBannerEnabled,
    )
}

/** A clear button in the search box while it holds text. */
@Composable
fun SearchTrailingIcon(
    uiState: PlpUiState,
    isSearchMode: Boolean,
    keyword: String,
    onKeywordChange: (String) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
) {
    if (keyword.isNotEmpty() && (isSearchMode || uiState !is PlpUiState.Loading)) {
        IconButton(onClick = { onKeywordChange("") }, modifier = Modifier.testTag("plp-search-clear")) {
            Icon(Icons.Filled.Clear, contentDescription = null, tint = LocalPalette.current.textPrimary)
        }
    }
}

/**
 * The filter sheet: each facet of the results with its values; a value is ticked while applied and
 * a tap applies or removes it. The facet the sheet was opened on lists its values, the others only
 * their names until tapped.
 */
@Composable
fun FilterSheet(viewModel: BasePlpViewModel, sheetViewModel: PlpSheetViewModel, contentPadding: PaddingValues) {
    val facets = viewModel.facets.collectAsState()
    val expanded = sheetViewModel.expandedFacet.collectAsState()
    val priceRange = viewModel.priceRange.collectAsState()
    val showPriceSlider = viewModel.showPriceSlider.collectAsState()
    Column(Modifier.fillMaxSize().padding(bottom = contentPadding.calculateBottomPadding()).testTag("plp-filter-sheet")) {
        // The brand facet, once opened, is the brands' A-Z list with its search bar.
        val brands = facets.value.firstOrNull { it.code.equals("brand", ignoreCase = true) && it.code == expanded.value }
        if (brands != null) Column(Modifier.weight(1f)) {
            StyledText(brands.title, LocalSpacing.current.heading, Modifier.fillMaxWidth().clickable { sheetViewModel.expand(null) }.padding(16.dp))
            val group = FilterGroup.BrandFilterGroup(
                FilterGroup.FilterInfo(brands), FilterGroup.FilterMapper.toOptionStatesFromRange(brands, viewModel.request.filters),
                FilterGroup.FilterMapper.stateFromRangeFilter(brands, brands.code, viewModel.request.filters),
            )
            FilterBrandView(group) { index, shown -> shown.optionStates[index].params["value"]?.let { viewModel.onFilterToggled(brands.code, it) } }
        } else LazyColumn(Modifier.weight(1f)) {
            // The price filter over the results' whole price range, first: a slider where the
            // results ask for one, else min and max menus.
            val range = priceRange.value
            if (range != null) item(key = "price") {
                val selected = viewModel.selectedPriceRange(range)
                val modifier = Modifier.padding(16.dp)
                if (showPriceSlider.value) PriceFilter(modifier, range, selected, viewModel::onPriceRangeChanged, viewModel.localeDataProvider)
                else PriceRangeFilter.showPriceRange(modifier, range, selected, viewModel::onPriceRangeChanged, viewModel.localeDataProvider)
            }
            facets.value.forEach { facet ->
                item(key = facet.code) {
                    StyledText(
                        facet.title, LocalSpacing.current.heading,
                        Modifier.fillMaxWidth().clickable { sheetViewModel.expand(facet.code) }.padding(16.dp),
                    )
                }
                if (expanded.value == null || expanded.value == facet.code) {
                    facet.facetItems.forEach { value ->
                        item(key = facet.code + "/" + value.code) {
                            val applied = value.code in viewModel.request.filters[facet.code].orEmpty()
                            Row(
                                Modifier.fillMaxWidth().clickable { viewModel.onFilterToggled(facet.code, value.code) }.padding(horizontal = 16.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Checkbox(checked = applied, onCheckedChange = { viewModel.onFilterToggled(facet.code, value.code) })
                                StyledText("${value.title} (${value.count})", LocalSpacing.current.body)
                            }
                        }
                    }
                }
            }
        }
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            TextButton(onClick = viewModel::onClearFilters) { StyledText(stringResource(R.string.plp_filter_clear), LocalSpacing.current.body) }
            TextButton(onClick = { viewModel.setFilterSheetOpen(false) }, Modifier.testTag("plp-filter-done")) {
                StyledText(stringResource(R.string.plp_filter_done), LocalSpacing.current.body)
            }
        }
    }
}

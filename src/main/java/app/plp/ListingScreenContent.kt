/*
 * Turns the listing view model and a set of Compose states into a composable lambda that draws
 * PlpContent. The returned lambda reads each State value while composing, so a change in any of
 * them recomposes the content with fresh values. Most PlpContent callbacks forward straight to the
 * view model. Filter clicks and quick filter clicks first update the view model and then call
 * onShowSheet. Filter group clicks go through listingActions with the navigator and the current
 * filters. The sheet also opens when the view model posts a non-null sheet request.
 */
package app.plp

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.listing.ListingActions
import app.navigation.Navigator
import app.plp2.PlpUiState
import app.plp2.PlpViewModel
import app.plp2.SortState
import app.ui.components.FiltersState
import app.ui.sheet.SheetController

/**
 * Of the four lambda parameters, only the third, the sheet opener, is used; the two flags and the
 * last callback are ignored. showSizeHeader reaches PlpContent as extraFilters.
 * plpState.hasFilters() is called on every recomposition rather than held in a State.
 */
internal fun listingScreenContent(
    sheetRequest: State<PlpViewModel.SheetRequest?>,
    plpState: PlpViewModel,
    modifier: Modifier,
    contentPadding: PaddingValues,
    gridState: LazyGridState,
    navigation: Navigator,
    listingActions: ListingActions,
    filtersState: State<FiltersState>,
    sheetState: SheetController,
    showSizeHeader: Boolean,
    showPriceHistory: Boolean,
    uiState: MutableState<PlpUiState>,
    isLoading: State<Boolean>,
    selectedSort: State<SortState>,
    showFilters: State<Boolean>,
    pageTitle: State<String>,
    totalItems: State<Int>,
    isAppBarVisible: State<Boolean>,
    appBarTitleRes: State<Int>,
): @Composable (Boolean, Boolean, () -> Unit, () -> Unit) -> Unit = { _, _, onShowSheet, _ ->
    // Opens the sheet whenever the view model requests it.
    LaunchedEffect(sheetRequest.value) {
        // The effect restarts only when the request value changes, so posting an equal request
        // again does not reopen the sheet, and a change to null does nothing.
        if (sheetRequest.value != null) onShowSheet()
    }
    PlpContent(
        products = uiState.value,
        isLoading = isLoading.value,
        onItemClick = plpState::onItemClick,
        selectedSort = selectedSort.value,
        onSortChanged = plpState::setSortOrder,
        showFilters = showFilters.value,
        resolvePageTitle = plpState::resolvePageTitle,
        query = pageTitle.value,
        toggleQuickView = plpState::onToggleFavourite,
        onClearResultsClick = plpState::performKeywordSearch,
        localeData = plpState.localeDataProvider,
        totalItems = totalItems.value,
        isFiltered = plpState.hasFilters(),
        filterGroups = filtersState.value.groups,
        setAppBarTitle = plpState::setAppBarTitle,
        showFilterBar = isAppBarVisible.value,
        appBarTitleRes = appBarTitleRes.value,
        onRetry = { plpState.retry() },
        onLoadMore = { plpState.loadNextPage() },
        onFilterClick = {
            plpState.onFilterClick()
            onShowSheet()
        },
        onBackToTop = { plpState.onBackToTop() },
        onItemVisible = { plpState.onItemVisible(it) },
        onRefresh = { plpState.refresh() },
        onSizeSelected = { item, size -> plpState.onSizeSelected(item, size) },
        onColourSelected = { item, colour -> plpState.onColourSelected(item, colour) },
        onAddToBag = { item, size -> plpState.onAddToBag(item, size) },
        onRemoveFilter = { plpState.removeFilter(it) },
        onQuickFilterClick = { group, option, selected ->
            plpState.onQuickFilterClick(group, option, selected)
            onShowSheet()
        },
        onCarouselScrolled = { id, index -> plpState.onCarouselScrolled(id, index) },
        onFilterGroupClick = { group ->
            listingActions.openFilterGroup(navigation, group, filtersState.value, plpState)
        },
        onSearchSuggestionClick = { term, type -> plpState.onSearchSuggestionClick(term, type) },
        modifier = modifier,
        contentPadding = contentPadding,
        gridState = gridState,
        sheetState = sheetState,
        extraFilters = showSizeHeader,
        showPriceHistory = showPriceHistory,
    )
}

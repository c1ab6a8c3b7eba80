/*
 * Renders a product listing page. PlpScreen chooses a listing view model from the country, brand
 * and URL, collects its flows into Compose state and passes them through PlpScaffold. PlpContent
 * draws either the sort/filter header or horizontal filters, then an optional search field and top
 * banner, and switches on the UI state. ProductList lays out the product grid and restores its
 * scroll position. One LazyGridState created in PlpScreen is shared by all of them: its first
 * visible index is saved when the screen leaves, restored once content loads, and read by
 * TopBanner to collapse the banner as the grid scrolls.
 */
package app.plp

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.appcontrol.AppControlState
import app.chip.EmptyStateView
import app.chip.LoadingIndicator
import app.chip.PlpScaffold
import app.chip.TextInfo
import app.cms.modules.ContentModule
import app.cms.ui.EvvoRoViews
import app.countrydata.Brand
import currency.CurrencyFormatter
import app.lanrorio.ItemOption
import app.filters2.FilterStateData
import app.filters2.HorizontalFilterType
import app.plp.viewmodel.PlpViewModel as CatPlpViewModel
import app.plp.model.BasePlpViewModel
import app.plp.model.PageInfo
import app.plp.model.PlpParameters
import app.plp2.PlpUiState
import app.plp2.ProductItem
import app.plp.model.SearchBannerType
import app.plp.model.SearchBannerUiComponentState
import app.plp.sheet.PlpSheetViewModel
import app.plp.viewmodel.PlpViewModel
import app.plp.vip.VipPlpViewModel
import navigation3.PageType
import app.sort.SortBottomSheet
import app.sort.SortOption as SortOptionUiModel
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import app.ui.components.HorizontalFilters
import app.ui.components.PlpActionButton
import app.ui.search.SearchTextField
import app.util2.LocaleDataProvider
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.parametersOf
import uk.co.welnevio.android.R

@Composable
fun PlpScreen(
    criteriaUrl: String,
    searchType: PageType,
    modifier: Modifier,
    contentPadding: PaddingValues,
    instanceScopeId: String
) {
    // This single grid state is what gets saved on dispose, restored on load, and read by
    // TopBanner, so all three must receive the same instance.
    val gridState = rememberLazyGridState()
    // Resolved with the URL and page type, then passed as the only parameter to whichever listing
    // view model is chosen below.
    val plpParameters = currentKoinScope().get<PlpParameters>(parameters = { parametersOf(criteriaUrl, searchType) })
    // When true, a category path qualifies only if the full URL, query included, contains "sofa"
    // or "upholstery"; when false, any path that isCatPlpUrl accepts qualifies. The path is the
    // text before the first '?'. For example, with the restriction on, "/shop/sofas?p=2" qualifies
    // if isCatPlpUrl accepts "/shop/sofas", while "/shop/beds" does not.
    val isCatPlpRestricted = PlpParameters.isCatPlpRestricted()
    // The category PLP is only used for GB on the next brand, and only for category paths.
    val viewModel: BasePlpViewModel =
        if (AppControlState.countryData.countryCode.equals("gb", ignoreCase = true) &&
            AppControlState.brand() == Brand.next && !AppControlState.isCatPlpDisabled() &&
            criteriaUrl.split("?").first().let { path ->
                (criteriaUrl.contains("sofa", ignoreCase = true) || criteriaUrl.contains("upholstery", ignoreCase = true)) &&
                    isCatPlpUrl(path) || !isCatPlpRestricted && isCatPlpUrl(path)
            }
        ) {
            // CatPlpViewModel is an import alias of the same PlpViewModel class used in the last
            // branch, so these two branches build the same type and differ only in key prefix.
            // Putting the URL and instanceScopeId in the key gives each URL and screen instance
            // its own view model.
            koinViewModel<CatPlpViewModel>(
                key = "CatPLPViewModel - $criteriaUrl - $instanceScopeId",
                parameters = { parametersOf(plpParameters) }
            )
        } else if (AppControlState.brand() == Brand.vip) {
            // VIP brand, checked only after the category conditions have failed.
            koinViewModel<VipPlpViewModel>(
                key = "PlpViewModel - $criteriaUrl - $instanceScopeId",
                parameters = { parametersOf(plpParameters) }
            )
        } else {
            koinViewModel<PlpViewModel>(
                key = "PlpViewModel - $criteriaUrl - $instanceScopeId",
                parameters = { parametersOf(plpParameters) }
            )
        }
    // Not keyed by URL, unlike the listing view model above.
    val sheetViewModel = koinViewModel<PlpSheetViewModel>()
    // Loading is the initial value, so the first frame shows the spinner before the flow emits.
    val uiState = viewModel.uiState.collectAsState(PlpUiState.Loading)
    val keyword = viewModel.keyword.collectAsState()
    val filterStateData = viewModel.filterStateData.collectAsState()
    val scrollToIndex = viewModel.scrollToIndex.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // Changes only when the state switches between Success and any other state, so the effect
    // keyed on it is not rerun by every new Success value.
    val isLoaded = remember { derivedStateOf { uiState.value is PlpUiState.Success } }
    val columns = viewModel.columns.collectAsState()
    // Null when the chosen view model is not a PlpViewModel. In that case topBanner stays null and
    // both settings flags below are false.
    val plpViewModel = viewModel as? PlpViewModel
    val topBannerState = plpViewModel?.topBanner?.collectAsStateWithLifecycle()
    val topBanner = topBannerState?.value
    val isFilterApplied = (viewModel as? PlpViewModel)?.settings?.highlightFilter == true
    val showHorizontalFilterBar = (viewModel as? PlpViewModel)?.settings?.showHorizontalFilterBar == true
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the screen enters composition.
        viewModel.onScreenStarted()
    }
    LaunchedEffect(isLoaded.value) {
        // Runs on first composition, while isLoaded is still false, and again each time isLoaded
        // flips.
        viewModel.restoreScrollPosition(gridState)
    }
    // Fires when the screen leaves composition or criteriaUrl changes. The lambda captures the
    // view model that was current when the effect started, so after a URL change the previous view
    // model receives the saved index.
    DisposableEffect(criteriaUrl) {
        onDispose {
            viewModel.saveScrollPosition(gridState.firstVisibleItemIndex)
        }
    }
    val isRefreshing = viewModel.isRefreshing.collectAsState()
    val isSearchMode = viewModel.isSearchMode.collectAsState()
    val isFilterSheetOpen = viewModel.isFilterSheetOpen.collectAsState()
    val appBarTitle = viewModel.appBarTitle.collectAsStateWithLifecycle()
    val proposedTitle = viewModel.proposedTitle.collectAsStateWithLifecycle()
    // Outside Success, sortOptions is empty and selectedSort is "", so the label below is empty.
    val successState = uiState.value as? PlpUiState.Success
    val sortOptions = successState?.sortOptions ?: emptyList()
    val selectedSort = successState?.selectedSort ?: ""
    // The label is the name of the option whose value equals selectedSort. For example, options
    // [("Newest","new"), ("Price","price")] with selectedSort "price" give "Price"; no match gives
    // "".
    val selectedSortLabel = remember(sortOptions, selectedSort) {
        derivedStateOf { sortOptions.firstOrNull { it.value == selectedSort }?.name.orEmpty() }
    }
    val selectedFilterType = viewModel.selectedFilterType.collectAsState()
    val backgroundColor = LocalAppColors.current.backgroundPrimary
    // Back handling needs the proposed title and whether the filter sheet is open, so both are
    // read at click time.
    PlpScaffold(
        onBack = { viewModel.onBack(proposedTitle.value, isFilterSheetOpen.value) },
        topBar = { PlpTopBarTitle(isFilterSheetOpen.value, viewModel, selectedSortLabel.value) },
        backgroundColor = backgroundColor,
        content = {
            PlpScaffoldContent(
                isFilterSheetOpen.value,
                viewModel,
                modifier,
                contentPadding,
                gridState,
                coroutineScope,
                sheetViewModel,
                appBarTitle.value,
                topBanner,
                isFilterApplied,
                showHorizontalFilterBar,
                uiState.value,
                filterStateData.value,
                isRefreshing.value,
                isSearchMode.value,
                keyword.value,
                selectedFilterType.value,
                columns.value,
                scrollToIndex.value
            )
        }
    )
}

@Composable
fun ProductList(
    modifier: Modifier,
    contentPadding: PaddingValues,
    totalItemCount: Int,
    products: List<ProductItem>,
    pageInfo: PageInfo,
    localeDataProvider: LocaleDataProvider,
    columns: Int,
    gridState: LazyGridState,
    onScrollRestored: () -> Unit,
    onItemClick: ItemClickHandler,
    uiComponentState: SearchBannerUiComponentState,
    onSearchBannerClicked: (Map<String, String>) -> Unit,
    onItemColorwaySelected: (String, String) -> Unit,
    popBack: () -> Unit,
    onItemShown: (ProductItem, Int) -> Unit,
    onItemSelected: (ProductItem, Int) -> Unit,
    onItemOptionSelected: (ProductItem, Int, String) -> Unit,
    onToggleFavourite: (ProductItem, Boolean) -> Unit,
    onItemBadgeClicked: (ProductItem, String) -> Unit,
    shouldRestoreScroll: Boolean,
    isCompactLayout: Boolean,
    showFavourites: Boolean,
    scrollToIndex: Int,
    isFirstPage: Boolean
) {
    // Both flags are handed to productGridItems as MutableState so the grid items can set them.
    val isLoadingMore = remember { mutableStateOf(false) }
    val loadMoreRequested = remember { mutableStateOf(false) }
    val showSearchBannerHint = remember { mutableStateOf(false) }
    // Clears both flags whenever a new pageInfo arrives or loadMoreRequested changes. A request
    // set to true therefore triggers this effect, which resets it to false.
    LaunchedEffect(pageInfo, loadMoreRequested.value) {
        isLoadingMore.value = false
        loadMoreRequested.value = false
    }
    LaunchedEffect(uiComponentState.isSearchBannerVisible) {
        // The `== true` maps a null visibility to false.
        showSearchBannerHint.value = uiComponentState.isSearchBannerVisible == true
    }
    LaunchedEffect(shouldRestoreScroll, isFirstPage, scrollToIndex) {
        // Scrolls only on the first page with a pending restore. onScrollRestored is called after
        // the suspend scroll completes, so the caller can clear its restore flag. The effect
        // reruns if any of the three keys change.
        if (isFirstPage && shouldRestoreScroll) {
            gridState.scrollToItem(scrollToIndex)
            onScrollRestored()
        }
    }
    // A Success state with no products still shows the empty-results view.
    if (products.isEmpty()) {
        EmptySearchResults(popBack)
    } else {
        Box(modifier) {
            // Start and end padding add the grid constants to the caller's padding, resolved for
            // the layout direction. Bottom adds 16dp. The caller's top padding is not applied to
            // the grid.
            LazyVerticalGrid(
                columns = ProductGridCells(176),
                modifier = modifier.testTag("plp-success"),
                state = gridState,
                contentPadding = PaddingValues(
                    start = contentPadding.calculateStartPadding(LocalLayoutDirection.current) + GridStartPadding,
                    end = contentPadding.calculateEndPadding(LocalLayoutDirection.current) + GridEndPadding,
                    bottom = contentPadding.calculateBottomPadding() + 16.dp
                ),
                verticalArrangement = Arrangement.spacedBy(GridVerticalSpacing),
                horizontalArrangement = Arrangement.spacedBy(GridHorizontalSpacing)
            ) {
                // The two MutableState flags are passed here so that load-more logic inside the
                // grid can write them back.
                productGridItems(
                    products,
                    uiComponentState,
                    pageInfo,
                    onSearchBannerClicked,
                    isCompactLayout,
                    isLoadingMore,
                    totalItemCount,
                    columns,
                    onItemClick,
                    onItemColorwaySelected,
                    onToggleFavourite,
                    onItemOptionSelected,
                    onItemShown,
                    showFavourites,
                    localeDataProvider,
                    onItemSelected,
                    onItemBadgeClicked,
                    loadMoreRequested
                )
            }
        }
    }
}

@Composable
fun PlpContent(
    uiState: PlpUiState,
    isSearchMode: Boolean,
    modifier: Modifier,
    contentPadding: PaddingValues,
    gridState: LazyGridState,
    localeDataProvider: LocaleDataProvider,
    columns: Int,
    onScrollRestored: () -> Unit,
    onContentShown: () -> Unit,
    onItemClick: ItemClickHandler,
    onShowSheet: () -> Unit,
    uiComponentState: SearchBannerUiComponentState,
    onSortSelected: (String) -> Unit,
    isFilterApplied: Boolean,
    setProposedTitle: (String) -> Unit,
    setAppBarTitle: (String) -> Unit,
    popBack: () -> Unit,
    onSearchBannerClicked: (Map<String, String>) -> Unit,
    onSortSheetShown: () -> Unit,
    onItemColorwaySelected: (String, String) -> Unit,
    onItemShown: (ProductItem, Int) -> Unit,
    onItemSelected: (ProductItem, Int) -> Unit,
    keyword: String,
    onKeywordChange: (String) -> Unit,
    onToggleFavourite: (ProductItem, Boolean) -> Unit,
    onSearch: () -> Unit,
    onItemOptionSelected: (ProductItem, Int, String) -> Unit,
    onItemBadgeClicked: (ProductItem, String) -> Unit,
    showHorizontalFilters: Boolean,
    selectedHorizontalFilterType: (HorizontalFilterType) -> Unit,
    filterStateData: List<FilterStateData>,
    shouldRestoreScroll: Boolean,
    topBanner: ContentModule?,
    onTopBannerClicked: (String, ContentModule) -> Unit,
    isCompactLayout: Boolean,
    scrollToIndex: Int,
    showFavourites: Boolean
) {
    val showSortSheet = remember { mutableStateOf(false) }
    // Used when the Success title is null or empty, and whenever the state is not Success.
    val fallbackTitle = stringResource(R.string.plp_fallback_title)
    val title = (uiState as? PlpUiState.Success)?.title ?: ""
    val appBarTitle = if (title == "") fallbackTitle else title
    // onSortSheetShown fires each time the sheet changes from closed to open, not when it closes.
    LaunchedEffect(showSortSheet.value) {
        if (showSortSheet.value) {
            onSortSheetShown()
        }
    }
    Column(modifier.fillMaxSize()) {
        val successState = uiState as? PlpUiState.Success
        // Passed as the last argument to both action buttons, so they depend on there being a
        // Success state with at least one product.
        val hasProducts = successState != null && !successState.products.isEmpty()
        val sortOptions = successState?.sortOptions ?: emptyList()
        val selectedSort = successState?.selectedSort ?: ""
        val isEmpty = uiState is PlpUiState.Empty
        // On Empty the header height animates from 53dp to 0 over 300ms linearly. The alpha fades
        // out in 150ms, so the buttons are invisible before the collapse finishes, and
        // clipToBounds hides whatever overflows the shrinking height.
        val headerHeight = animateDpAsState(
            if (!isEmpty) 53.dp else 0.dp,
            tween(durationMillis = 300, easing = LinearEasing),
            label = "headerHeight"
        )
        val headerAlpha = animateFloatAsState(
            if (!isEmpty) 1.0f else 0.0f,
            tween(durationMillis = 150),
            label = "headerAlpha"
        )
        if (showHorizontalFilters) {
            // The filter type is recorded before the sheet opens, so the sheet can show that type.
            HorizontalFilters(filterStateData, { type ->
                selectedHorizontalFilterType(type)
                onShowSheet()
            })
        } else {
            Column(Modifier.fillMaxWidth().height(headerHeight.value).clipToBounds()) {
                Column(Modifier.graphicsLayer { alpha = headerAlpha.value }) {
                    Row(
                        Modifier.fillMaxWidth().wrapContentHeight().background(LocalAppColors.current.surfaceSecondary),
                        horizontalArrangement = Arrangement.spacedBy(1.dp)
                    ) {
                        // Icons are shown only when showIcons is true; otherwise each button
                        // passes a null icon.
                        val sortIcon = when (uiComponentState.showIcons) {
                            true -> R.drawable.sort_m_default
                            false -> null
                        }
                        // The sort counts as changed when selectedSort is non-empty and differs
                        // from the first option's value. For example, with options ["relevance",
                        // "price-asc"], selecting "price-asc" gives true, while "relevance" or ""
                        // gives false.
                        PlpActionButton(
                            Modifier.weight(1.0f).testTag("plp-sort-button"),
                            sortIcon,
                            stringResource(R.string.plp_sort_icon_description),
                            stringResource(R.string.plp_sort),
                            { showSortSheet.value = true },
                            selectedSort != sortOptions.firstOrNull()?.value && selectedSort.isNotEmpty(),
                            hasProducts
                        )
                        val filterIcon = when (uiComponentState.showIcons) {
                            true -> R.drawable.filter_m_default
                            false -> null
                        }
                        PlpActionButton(
                            Modifier.weight(1.0f).testTag("plp-filter-button"),
                            filterIcon,
                            stringResource(R.string.plp_filter_icon_description),
                            stringResource(R.string.plp_filter),
                            { onShowSheet() },
                            isFilterApplied,
                            hasProducts
                        )
                        // The sheet is composed only while open. Choosing a value calls
                        // onSortSelected first and then closes the sheet.
                        if (showSortSheet.value) {
                            // Rebuilt only when the options or the selection change, and marks the
                            // option whose value equals selectedSort.
                            val sortItems = remember(sortOptions, selectedSort) {
                                sortOptions.map { option ->
                                    SortOptionUiModel(option.name, option.value, option.value == selectedSort)
                                }
                            }
                            SortBottomSheet(
                                sortItems,
                                { showSortSheet.value = false },
                                { value ->
                                    onSortSelected(value)
                                    showSortSheet.value = false
                                },
                                null,
                                showSortSheet.value
                            )
                        }
                    }
                    HorizontalDivider(color = LocalAppColors.current.surfaceSecondary)
                }
            }
        }
        // The search field appears for every banner type except None. Sale and Clearance get their
        // own hints, and any other type uses the generic hint.
        if (uiComponentState.searchBannerType != SearchBannerType.None) {
            val keyboardController = LocalSoftwareKeyboardController.current
            val focusManager = LocalFocusManager.current
            val hintRes = when (uiComponentState.searchBannerType) {
                SearchBannerType.Sale -> R.string.search_sale_hint
                SearchBannerType.Clearance -> R.string.search_clearance_hint
                else -> R.string.search_hint
            }
            SearchTextField(
                value = keyword,
                onValueChange = { onKeywordChange(it) },
                modifier = Modifier.padding(top = 8.dp).padding(horizontal = 16.dp).fillMaxWidth(),
                placeholder = { Text(stringResource(hintRes)) },
                trailingIcon = {
                    SearchTrailingIcon(uiState, isSearchMode, keyword, onKeywordChange, keyboardController, focusManager)
                },
                keyboardActions = KeyboardActions(onSearch = {
                    if (keyword.isNotBlank()) {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        onSearch()
                    }
                }),
                focusManager = focusManager
            )
            Spacer(Modifier.height(8.dp))
        }
        if (uiComponentState.showTopBanner) {
            // The banner needs both the showTopBanner flag and a loaded module.
            if (topBanner != null) {
                TopBanner(gridState, topBanner, onTopBannerClicked, localeDataProvider)
            }
        }
        when (uiState) {
            is PlpUiState.Loading -> {
                Box(Modifier.fillMaxSize().padding(contentPadding)) {
                    LoadingIndicator(modifier = Modifier.testTag("plp-loading").align(Alignment.Center))
                }
            }

            is PlpUiState.Success -> {
                // On each resume, the proposed title is set to the raw title or "", and the app
                // bar title is set to the title or the fallback.
                LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                    setProposedTitle(uiState.title.orEmpty())
                    setAppBarTitle(appBarTitle)
                }
                ProductList(
                    modifier,
                    contentPadding,
                    uiState.totalItemCount,
                    uiState.products,
                    uiState.pageInfo,
                    localeDataProvider,
                    columns,
                    gridState,
                    onScrollRestored,
                    onItemClick,
                    uiComponentState,
                    onSearchBannerClicked,
                    onItemColorwaySelected,
                    popBack,
                    onItemShown,
                    onItemSelected,
                    onItemOptionSelected,
                    onToggleFavourite,
                    onItemBadgeClicked,
                    shouldRestoreScroll,
                    isCompactLayout,
                    showFavourites,
                    scrollToIndex,
                    uiState.isFirstPage
                )
                // Called directly in composition, so it runs on every recomposition of the Success
                // branch rather than once.
                onContentShown()
            }

            is PlpUiState.Empty -> EmptySearchResults(popBack)
        }
    }
}

@Composable
fun EmptySearchResults(
    popBack: () -> Unit
) {
    EmptyStateView(
        Modifier.fillMaxSize().testTag("plp-success-empty"),
        TextInfo(
            stringResource(R.string.plp_filter_brand_search_no_results),
            LocalAppTypography.current.heading,
            LocalAppColors.current.textPrimary
        ),
        TextInfo(
            stringResource(R.string.plp_filter_brand_search_no_results_subtitle),
            LocalAppTypography.current.body,
            LocalAppColors.current.textSecondary
        ),
        stringResource(R.string.plp_filter_brand_search_no_results_back),
        popBack
    )
}

@Composable
fun TopBanner(
    gridState: LazyGridState,
    content: ContentModule,
    onClick: (String, ContentModule) -> Unit,
    localeDataProvider: LocaleDataProvider
) {
    // -1 means the banner has not been measured yet.
    val bannerHeight = remember { mutableIntStateOf(-1) }
    val visibleHeight = remember(
        bannerHeight.intValue,
        gridState.firstVisibleItemIndex,
        gridState.firstVisibleItemScrollOffset
    ) {
        derivedStateOf {
            // Unmeasured gives -1, which keeps wrap-content. Once the grid's first visible item is
            // past index 0, the result is 0. Otherwise it is the measured height minus the scroll
            // offset; for example, a 300px banner with a 120px offset gives 180px.
            when {
                bannerHeight.intValue == -1 -> -1
                gridState.firstVisibleItemIndex > 0 -> 0
                else -> bannerHeight.intValue - gridState.firstVisibleItemScrollOffset
            }
        }
    }
    // Only the first size is stored. Because onSizeChanged sits outside the height modifier, later
    // callbacks would report the shrunken height rather than the full banner height.
    val bannerModifier = Modifier
        .onSizeChanged { size ->
            if (bannerHeight.intValue == -1) {
                bannerHeight.intValue = size.height
            }
        }
        .zIndex(-1.0f)
        .pointerInput(visibleHeight.value) {
            // Swallows touches while the banner is scrolled fully out of view.
            if (visibleHeight.value == 0) {
                awaitEachGesture {
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                    event.changes.forEach { it.consume() }
                }
            }
        }
    // Until the first measurement, the banner takes its natural height.
    val heightModifier = if (visibleHeight.value == -1) {
        Modifier.wrapContentHeight()
    } else {
        // Pixels are converted to dp. Negative values, such as 300 - 400 = -100 when the offset
        // exceeds the height, are clamped to 0.
        Modifier.height(with(LocalDensity.current) { visibleHeight.value.coerceIn(0, null).toDp() })
    }
    EvvoRoViews.ContentModuleView(
        modifier = bannerModifier.then(heightModifier),
        module = content,
        onClick = { url, module, _ -> onClick(url, module) },
        localeDataProvider = localeDataProvider
    )
}

@Composable
fun selectBackgroundColor(isGb: Boolean): Color {
    // Returns the primary text colour for GB and the disabled text colour otherwise.
    return if (isGb) {
        LocalAppColors.current.textPrimary
    } else {
        LocalAppColors.current.textDisabled
    }
}

/**
 * Builds one "name - price" label per option, in the same order as the options.
 */
fun buildLabels(
    options: List<ItemOption>,
    localeDataProvider: LocaleDataProvider
): ArrayList<String> {
    // Read once for the whole list, while the region is read again for each option.
    val currencyCode = localeDataProvider.currencyCode()
    return ArrayList(
        options.map { option ->
            val parsedPrice = option.price.toDoubleOrNull()
            val formattedPrice = parsedPrice?.let { price ->
                CurrencyFormatter.formatCurrency(
                    amount = price,
                    currencyCode = currencyCode,
                    countryCodeAlpha2 = localeDataProvider.region(),
                    showCurrencySymbol = true
                )
            }.orEmpty()
            "${option.name} - $formattedPrice"
        }
    )
}

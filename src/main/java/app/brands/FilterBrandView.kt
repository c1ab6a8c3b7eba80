/*
 * Builds a brand filter panel with a search bar above a brand list. FilterBrandView keeps the
 * query in remembered state and keeps a SearchableList keyed on the current brand options. Each
 * keystroke updates both, and the list's filtered flow is collected as state. While the query is
 * empty, BrandOptionsGroup shows the alphabetically ordered brands. Otherwise BrandList shows the
 * filtered matches, or a no-results message when nothing matches.
 */
package app.brands

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.plp2.SearchableList
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import app.ui.buttons.searchBar
import app.ui.components.FilterGroup
import app.ui.components.FilterGroup.BrandFilterGroup
import app.ui.components.ValueState
import app.text.Dimens
import app.text.StyledText
import injection.ScopedFactory
import uk.co.welnevio.android.R

@Composable
fun BrandList(
    filterId: String,
    brands: List<ValueState>,
    onBrandClick: (ValueState) -> Unit
) {
    // An empty filtered list shows the no-results text in place of a list, and the early return
    // skips the LazyColumn.
    if (brands.isEmpty()) {
        val message = stringResource(R.string.plp_filter_brand_search_no_results)
        StyledText(
            modifier = Modifier
                .testTag("plp-filter-brand-no-results-text")
                .padding(start = Dimens.itemStartPadding, end = Dimens.itemEndPadding),
            text = message,
            color = LocalPalette.current.secondaryText(),
            style = LocalTypography.current.bodyText()
        )
        return
    }

    LazyColumn(
        content = BrandListBuilderHelper(filterId, brands, onBrandClick)
    )
}

@Composable
fun SearchBar(
    query: String,
    onQueryChange: (String) -> Unit
) {
    searchBar(
        query = query,
        onQueryChange = onQueryChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .testTag("plp-filter-option-search-bar"),
        BrandSearchSlots.searchPlaceholder,
        BrandSearchSlots.searchIcon
    )
}

@Composable
fun FilterBrandView(
    filterState: BrandFilterGroup,
    onBrandClick: (Int, FilterGroup) -> Unit
) {
    val brandFilter = filterState.brandFilter
    // rememberUpdatedState lets the remember and LaunchedEffect keys below see the latest option
    // list on each recomposition.
    val brandOptionStates = rememberUpdatedState(filterState.brandOptionStates)

    // The query starts empty and is not keyed, so it survives changes to the option list.
    val searchQuery = remember {
        mutableStateOf("")
    }

    // A new SearchableList is created only when the option list changes. Otherwise it survives
    // recompositions along with its query and filtered flow.
    val searchableList = remember(brandOptionStates.value) {
        SearchableList(brandOptionStates.value, ScopedFactory(1))
    }

    // When the options change, the list is given the items again and the current query is
    // reapplied. For example, a typed "ad" still filters the reloaded brands.
    LaunchedEffect(brandOptionStates.value) {
        searchableList.updateItems(brandOptionStates.value)
        searchableList.updateQuery(searchQuery.value)
    }
    // This is collected as state so that each emission of filtered items recomposes the
    // search-result branch.
    val filteredItems = searchableList.filteredItemsFlow.collectAsState()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SearchBar(
            searchQuery.value
        ) {
            // The local state and the SearchableList are updated together so the shown query and
            // the filtered results stay in step.
            searchQuery.value = it
            searchableList.updateQuery(it)
        }
        // An empty query, including one cleared by the user, shows the full alphabetical list, and
        // any typed character switches to the filtered results.
        if (searchQuery.value.isEmpty()) {
            BrandOptionsGroup(
                filterId = brandFilter.filterId,
                brands = filterState.orderedAlphabeticalBrands,
                onBrandClick = BrandItemClick(
                    focusManager,
                    keyboardController,
                    onBrandClick,
                    searchableList,
                    filterState,
                    0
                )
            )
        } else {
            BrandList(
                filterId = brandFilter.filterId,
                brands = filteredItems.value,
                onBrandClick = BrandItemSelect(
                    focusManager,
                    keyboardController,
                    onBrandClick,
                    searchableList,
                    filterState
                )
            )
        }
    }
}

@Composable
fun BrandOptionsGroup(
    filterId: String,
    brands: List<FilterGroup.BrandFilterGroup.BrandEntry>,
    onBrandClick: (ValueState) -> Unit,
    modifier: Modifier = Modifier
) {
    // The bottom navigation-bar inset becomes content padding so the last brands can scroll clear
    // of the system navigation bar.
    LazyColumn(
        contentPadding = WindowInsets.navigationBars.only(WindowInsetsSides.Bottom).asPaddingValues(),
        content = BrandListBuilder(
            filterId = filterId,
            brands = brands,
            onBrandClick = onBrandClick
        )
    )
}

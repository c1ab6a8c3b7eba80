/*
 * Builds a searchable sofa range filter. RangeFilterSection collects range option states from a
 * flow and feeds them, with the current query, into a SearchableList. It then shows either the
 * full option list or the filtered matches, depending on whether the query is empty. Typing
 * updates both the SearchableList query and a remembered query state. Tapping a row clears focus,
 * hides the soft keyboard and passes the filter id and the chosen value upward.
 */
package app.filter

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
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import app.plp2.SearchableList
import app.ui.components.FilterGroup
import app.registry.SearchCategoryThumbnail
import app.util2.collectStateFromFlow
import app.util2.createMutableState
import app.util2.observeStateFromFlow
import app.ui.buttons.searchBar
import app.ui.components.ValueState
import app.ui.design.AppText
import app.ui.design.Dimens
import uk.co.welnevio.android.R

@Composable
internal fun RangeFilterSection(
    filterState: FilterGroup.SofaRangeFilterGroup,
    onSofaRangeClick: (String, ValueState) -> Unit,
    imageFilterThumbnailConfigData: List<SearchCategoryThumbnail>,
    modifier: Modifier = Modifier,
) {
    val filterInfo = filterState.filterInfo
    val ranges by collectStateFromFlow(filterState.sofaRangeOptionStates)
    // The query lives in remember, so it persists across recompositions of this section and starts
    // empty on first composition.
    val searchQuery = remember { createMutableState(initValue = "") }
    // Keyed on ranges, so a new SearchableList is built, matched by sofaSearchTerms, each time a
    // new ranges list is collected.
    val searchableRanges = remember(ranges) { SearchableList(ranges, Item<SofaRangeEntry>::sofaSearchTerms) }
    // Keeps the search results in step with newly emitted ranges
    LaunchedEffect(ranges) {
        searchableRanges.updateItems(ranges)
        // Items are replaced before the query is reapplied, so text already typed is matched
        // against the new items instead of the old ones.
        searchableRanges.updateQuery(searchQuery.value)
    }
    // filteredRanges follows filteredItemsFlow, so search results recompose whenever the
    // SearchableList emits a new filtered list.
    val filteredRanges by observeStateFromFlow(searchableRanges.filteredItemsFlow)
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FilterSearchBar(
            query = searchQuery.value,
        ) { newQuery ->
            searchableRanges.updateQuery(newQuery)
            // The local state drives both the text shown in the bar and the empty check below,
            // while the SearchableList update drives filteredRanges.
            searchQuery.value = newQuery
        }
        // An empty query shows filterState.sofaRanges rather than the collected ranges. Any
        // non-empty text, even a single space, switches to the search results.
        if (searchQuery.value.isEmpty()) {
            RangeFilterOptions(
                filterId = filterInfo.filterId,
                ranges = filterState.sofaRanges,
                imageFilterThumbnailConfigData = imageFilterThumbnailConfigData,
                onRangeClick = { range ->
                    focusManager.clearFocus()
                    keyboardController?.hide()
                    onSofaRangeClick(filterState.filterInfo.filterId, range)
                },
            )
        } else {
            // Uses the same click handler as the unfiltered list, so focus and keyboard handling
            // match in both modes.
            SearchFilterOptions(
                filterId = filterInfo.filterId,
                ranges = filteredRanges,
                imageFilterThumbnailConfigData = imageFilterThumbnailConfigData,
                onRangeClick = { range ->
                    focusManager.clearFocus()
                    keyboardController?.hide()
                    onSofaRangeClick(filterState.filterInfo.filterId, range)
                },
            )
        }
    }
}

@Composable
internal fun RangeFilterOptions(
    filterId: String,
    ranges: List<FilterGroup.SofaRangeFilterGroup.RangeOption>,
    imageFilterThumbnailConfigData: List<SearchCategoryThumbnail>,
    onRangeClick: (ValueState) -> Unit,
) {
    // The bottom navigation bar inset becomes content padding, so the last row can scroll clear of
    // the system bar.
    LazyColumn(
        contentPadding = WindowInsets.navigationBars.only(WindowInsetsSides.Bottom).asPaddingValues(),
    ) {
        items(ranges) { range ->
            SofaRangeOptionRow(range, filterId, imageFilterThumbnailConfigData, onRangeClick)
        }
    }
}

@Composable
private fun SearchFilterOptions(
    filterId: String,
    ranges: List<Item<SofaRangeEntry>>,
    imageFilterThumbnailConfigData: List<SearchCategoryThumbnail>,
    onRangeClick: (ValueState) -> Unit,
) {
    // When the query matches nothing, a no-results message replaces the list, padded with the
    // shared text start and end dimensions.
    if (ranges.isEmpty()) {
        AppText(
            stringResource(R.string.plp_filter_brand_search_no_results),
            LocalTypography.current.body,
            Modifier.testTag("plp-filter-brand-no-results-text")
                .padding(start = Dimens.textPaddingStart, end = Dimens.textPaddingEnd),
            LocalPalette.current.secondaryText,
        )
    } else {
        LazyColumn {
            // Each matching item is drawn with SofaRangeSearchResultRow, which receives the same
            // thumbnail config and click callback as the unfiltered rows.
            items(ranges) { range ->
                SofaRangeSearchResultRow(range, filterId, imageFilterThumbnailConfigData, onRangeClick)
            }
        }
    }
}

@Composable
private fun FilterSearchBar(
    query: String,
    modifier: Modifier = Modifier,
    onQueryChange: (String) -> Unit,
) {
    // The bar fills the width with 16dp padding and carries a test tag. Its search and close icons
    // have null content descriptions, so they are treated as decorative.
    searchBar(
        query,
        onQueryChange,
        modifier.fillMaxWidth().padding(16.dp).testTag("plp-filter-option-search-bar"),
        { Icon(Icons.Filled.Search, contentDescription = null) },
        { Icon(Icons.Filled.Close, contentDescription = null) },
    )
}

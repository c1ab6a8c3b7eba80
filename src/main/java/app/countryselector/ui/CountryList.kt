/*
 * Shows the merged list of letter sections and country items in a lazy column, and scrolls to the
 * selected country when the state asks for it. Each CountryItemRow takes its selection and
 * language from its own item and its divider flag from the next entry. Row taps reach the caller
 * only for countries that are not already selected.
 */
package app.countryselector.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.input.nestedscroll.nestedScroll
import catalog.keys.CatalogKey
import app.chip.infoText as InfoSection
import app.models.Country
import app.models.Language
import app.scroll.NestedScrollHandler
import countryselector.ViewState

@Composable
internal fun CountrySelectorContent(
    modifier: Modifier = Modifier,
    uiState: ViewState.Success,
    onCountrySelected: (Country) -> Unit,
    onLanguageSelected: (Language) -> Unit,
) {
    val scrollState = rememberLazyListState()

    // Re-runs whenever the list or the scroll flag changes, cancelling any scroll still running.
    // indexOfFirst gives -1 when no item is selected.
    LaunchedEffect(uiState.scrollToSelected, uiState.mergedList) {
        val itemsList = uiState.mergedList
        val scrollToSelected = uiState.scrollToSelected
        val selectedCountryIndex = itemsList.indexOfFirst {
            it is CatalogKey.Item && it.country.selected
        }

        println("selectedCountryIndex: $selectedCountryIndex")
        println("uiState.scrollToSelected: $scrollToSelected")

        // Both -1 and 0 skip the scroll. For example, a selected item at index 5 animates to 5,
        // but one at index 0 does nothing.
        if (selectedCountryIndex > 0 && scrollToSelected) {
            scrollState.animateScrollToItem(selectedCountryIndex)
        }
    }

    // Remembered so that the same handler stays attached across recompositions.
    val nestedScrollHandler = remember { NestedScrollHandler() }

    LazyColumn(
        modifier = modifier.nestedScroll(nestedScrollHandler),
        state = scrollState
    ) {
        val itemsList = uiState.mergedList
        // Keys must be unique, because LazyColumn throws on duplicates, so each section letter and
        // each item id may appear only once. Stable keys keep item state and scroll position when
        // the list changes.
        items(
            count = itemsList.size,
            key = { index ->
                when (val item = itemsList[index]) {
                    is CatalogKey.Section -> "section_${item.letter}"
                    is CatalogKey.Item -> "country_${item.id}"
                    else -> index
                }
            }
        ) { index ->
            when (val item = itemsList[index]) {
                is CatalogKey.Section -> InfoSection(item.letter)
                is CatalogKey.Item -> {
                    // Only an item followed by another item gets a divider. In [Section A, Item 1,
                    // Item 2, Section B], item 1 has one and item 2, the last before a section,
                    // does not.
                    val showDivider = itemsList.getOrNull(index + 1) is CatalogKey.Item
                    // Null when none of the country's languages is selected.
                    val language = item.country.languages.firstOrNull { it.selected }?.language

                    CountryItemRow(
                        country = item.country.country,
                        selected = item.country.selected,
                        showDivider = showDivider,
                        language = language,
                        onCountrySelected = { newCountryToSelect ->
                            // Tapping the already selected country does nothing
                            if (!item.country.selected) onCountrySelected(newCountryToSelect)
                        },
                        onLanguageSelected = onLanguageSelected
                    )
                }
            }
        }
    }
}

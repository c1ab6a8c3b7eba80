/*
 * Lays out the search screen as one column: a search bar wired to view-model handlers, results
 * that appear only while active, and categories below. The query and bar limit come from
 * MutableState holders, so this content recomposes whenever either changes.
 */
package app.search.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.search.viewmodel.CategoryScreenViewModel
import app.search.viewmodel.SearchViewModel

@Composable
private fun SearchBarcodeContent(
    modifier: Modifier,
    searchQuery: MutableState<String>,
    searchBarLimit: MutableState<Int>,
    viewModel: SearchViewModel,
    onBack: () -> Unit,
    isActive: Boolean,
    searchTerm: String,
    categories: CategoryScreenViewModel,
    scaffoldPadding: androidx.compose.foundation.layout.PaddingValues,
    recentSearches: SearchViewModel.SearchUiState,
    searchLimit: d4.o_2
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Property delegation reads the state during composition, which subscribes this column to
        // later changes.
        val query by searchQuery
        val barLimit by searchBarLimit
        // These flags are read again on every recomposition rather than being remembered.
        val hybridFlow = viewModel.isSalesFlowEnabled()
        val browseFlow = viewModel.coreFunctionalityEnabled.isEnabled()
        val barcodeListener: () -> Unit = viewModel::trackBarcodeScannerShown
        val textListener: (String) -> Unit = { viewModel.runSearch(it) }

        // All arguments are positional, so their order must match SearchBar's parameter list
        // exactly. Swapping two lambdas of the same type would still compile.
        SearchBar(
            query,
            browseFlow,
            hybridFlow,
            barcodeListener,
            onBack,
            textListener,
            { viewModel.onSearchSubmitted(it) },
            { viewModel.onSearchFocusChanged(it) },
            { viewModel.onSuggestionClicked(it) },
            { viewModel.onRecentSearchClicked(it) },
            barLimit
        )
        // Results fade in and out with isActive instead of being added or removed abruptly.
        androidx.compose.animation.AnimatedVisibility(visible = isActive) {
            SearchResultsContent(recentSearches, viewModel, searchLimit)
        }
        // Categories receive the same isActive flag and the same outer modifier as the column.
        SearchCategoriesContent(isActive, searchTerm, categories, modifier, scaffoldPadding)
    }
}

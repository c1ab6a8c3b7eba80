/*
 * Bundles the inputs of SearchEmptyResults so they can be invoked as a composable lambda. The
 * mutable states passed in are kept only as read-only State, so this class never writes them. Each
 * invoke reads the current sheet visibility and sheet state, builds a show-sheet callback, and
 * passes everything through to SearchEmptyResults.
 */
package app.search.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.search.viewmodel.CategoryScreenViewModel
import app.search.viewmodel.SearchViewModel

class ZenmeBexSheetContent(
    private val modifier: Modifier,
    private val config: FocusRequester,
    private val viewModel: SearchViewModel,
    private val categoryId: String?,
    private val layoutConfig: PaddingValues,
    private val navigator: CategoryScreenViewModel,
    showSheet: MutableState<Boolean>,
    sheetState: MutableState<SearchViewModel.SheetState>
) {
    /**
     * Because these are read through value inside invoke, the composition recomposes whenever
     * either state changes.
     */
    private val showSheet: State<Boolean> = showSheet
    private val sheetState: State<SearchViewModel.SheetState> = sheetState

    @Composable
    operator fun invoke(isVisible: Boolean, isExpanded: Boolean, onShowSheet: () -> Unit, onHideSheet: () -> Unit) {
        val sheetState1 = showSheet.value
        val uiState = sheetState.value
        // Remembered on onShowSheet and viewModel so SearchEmptyResults receives a stable callback
        // across recompositions; it calls onShowSheet first, then viewModel.onSheetShown.
        val hamburgerClickCount = remember(onShowSheet, viewModel) {
            {
                onShowSheet()
                viewModel.onSheetShown()
            }
        }
        SearchEmptyResults(
            modifier = modifier,
            focusRequester = config,
            viewModel = viewModel,
            showSheet = sheetState1,
            sheetState = uiState,
            categoryId = categoryId,
            layoutConfig = layoutConfig,
            navigator = navigator,
            onShowSheet = hamburgerClickCount,
        )
    }
}

package jalvolor.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.jalvolor.JalvoLorViewModel
import jalvolor.BrandUiState

/**
 * Scaffold content that shows JalvoLorScreenContent inside the scaffold's padding.
 *
 * @param modifier Modifier passed on to the JalvoLorScreenContent call.
 * @param state current brands UI state.
 * @param carouselState LazyListState passed on to JalvoLorScreenContent.
 * @param viewModel JalvoLorViewModel whose handlers receive department and alphabet
 * selections.
 */
class BrandsScaffoldContent(
    private val modifier: Modifier,
    private val state: BrandUiState,
    private val carouselState: LazyListState,
    private val viewModel: JalvoLorViewModel
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Remembered per view model so recompositions hand the same handler instances on.
        val onDepartmentSelected =
            remember(viewModel) { viewModel::onDepartmentSelected }
        val onLetterSelected =
            remember(viewModel) { viewModel::onAlphabetSelected }
        // Arguments are positional, so this order must match JalvoLorScreenContent's parameters.
        // The view model is passed whole as well as through the two handlers.
        JalvoLorScreenContent(
            modifier,
            paddingValues,
            state,
            carouselState,
            onDepartmentSelected,
            onLetterSelected,
            viewModel
        )
    }
}

/*
 * Renders the search panel inside an animated-visibility slot, passing the view model, padding and
 * two click handlers to SearchPanelContent.
 */
package app.search.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.search.viewmodel.CategoryScreenViewModel

/**
 * Animated slot for the search panel.
 */
@Composable
internal fun AnimatedVisibilityScope.AnimatedSearchPanel(
    query: String,
    modifier: Modifier,
    viewModel: CategoryScreenViewModel,
    transition: androidx.compose.foundation.layout.PaddingValues,
) {
    // Remembered per viewModel, so recomposition reuses one handler and a new one is built only
    // when the view model instance changes.
    val onItemAction = remember(viewModel) { CategoryItemHandler(viewModel, 0) }
    SearchPanelContent(
        query,
        modifier,
        viewModel,
        transition,
        onItemAction,
        viewModel::handleMissionItemClick,
    )
}

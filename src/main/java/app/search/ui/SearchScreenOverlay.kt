/*
 * Shows the search overlay below a themed divider in a column with 12dp gaps, wiring query input,
 * recent-search selection and the consent preference center to the search view model.
 */
package app.search.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.input.QueryInputHandler
import app.search.viewmodel.SearchViewModel
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors

/**
 * Animated slot for the search screen overlay: a divider above the overlay content.
 */
@Composable
internal fun AnimatedVisibilityScope.SearchScreenOverlay(
    state: SearchViewModel.SearchUiState,
    viewModel: SearchViewModel,
    navigator: d4.o_2,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        HorizontalDivider(color = LocalThemeColors.current.divider)
        // Keyed on both viewModel and navigator, so the handler is rebuilt when either one
        // changes.
        val onQueryInput = remember(viewModel, navigator) { QueryInputHandler(1, viewModel, navigator) }
        // Keyed on viewModel alone, matching the single argument the handler is built from.
        val onRecentSearch = remember(viewModel) { RecentSearchHandler(viewModel) }
        // The second argument is always null here.
        SearchOverlayContent(
            state,
            null,
            onQueryInput,
            onRecentSearch,
            viewModel::launchConsentPreferenceCenter,
        )
    }
}

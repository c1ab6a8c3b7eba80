package app.search.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.search.viewmodel.SearchViewModel

/**
 * Content of the animated search suggestions section.
 *
 * @property state State rendered below the divider.
 * @property viewModel Receiver of the section's callbacks.
 * @property focusManager Focus is cleared after a query is run.
 */
class SearchContentLambda(
    val state: SearchViewModel.SuggestionsUiState,
    val viewModel: SearchViewModel,
    val focusManager: FocusManager
) {
    /**
     * Draws a divider above the suggestions, with 12.dp between the items in the column.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            HorizontalDivider(color = LocalAppColors.current.divider)
            // Keyed on both dependencies, so the handler is rebuilt only when one of them changes.
            val onQuery = remember(viewModel, focusManager) { SearchAndClearFocusHandler(viewModel, focusManager) }
            val onViewModelCallback = remember(viewModel) { SearchViewModelCallback(viewModel, 0) }
            val onManageConsent = remember(viewModel) { viewModel::launchConsentPreferenceCenter }
            // Each suggestion query runs a search and then clears focus.
            SearchSuggestions(state, null, onQuery, onViewModelCallback, onManageConsent)
        }
    }
}

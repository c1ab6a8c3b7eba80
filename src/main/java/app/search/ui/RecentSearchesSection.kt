/*
 * Renders the recent-searches area for one search UI state. That state is shown as one of three
 * things: an empty state with a header and either a no-results message or a consent prompt, a
 * header above the recent-search list, or query suggestions. The section keeps no state of its
 * own. Clicks, removals and consent launches are all passed straight to the caller's callbacks.
 */
package app.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.consent2.showConsentScreen
import app.search.viewmodel.SearchViewModel
import app.text.StyledText
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import uk.co.welnevio.android.R

@Composable
fun RecentSearchesSection(
    searchUiState: SearchViewModel.SearchUiState,
    modifier: Modifier,
    onItemClick: (String) -> Unit,
    onRemove: (String) -> Unit,
    launchConsentPreferenceCenter: (() -> Unit)
) {
        // The outer column pads 16dp at the start but only 4dp at the end. Inner content that
        // needs more end space adds its own 16dp. The test tag lets UI tests find the list.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(start=16.dp, end=4.dp)
                .testTag("RECENT_SEARCHES_LIST"),
        ) {
            when (searchUiState) {
                is SearchViewModel.SearchUiState.NoRecentSearchState -> {
                    Column(
                        modifier = Modifier
                            .padding(vertical = 12.dp)
                            .testTag("RECENT_SEARCH_EMPTY"),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        StyledText(
                            text = stringResource(R.string.recent_searches_header),
                            style = LocalAppTypography.current.header
                        )
                        // Without consent, the consent prompt replaces the no-recent-searches
                        // message, and tapping it calls launchConsentPreferenceCenter.
                        if (searchUiState.isConsentGiven) {
                            StyledText(
                                text = stringResource(R.string.no_recent_searches),
                                style = LocalAppTypography.current.body
                            )
                        } else
                            showConsentScreen(
                                modifier = Modifier.padding(end = 16.dp),
                                onClick = { launchConsentPreferenceCenter() }
                            )
                    }
                }

                is SearchViewModel.SearchUiState.RecentSearches -> {
                    TextHeader(
                        modifier = Modifier.padding(vertical = 12.dp)
                    ) // show only recent searches
                    // Row clicks and removals go straight to the caller's handlers, so this
                    // section does not change the list itself.
                    showRecentSearches(searchUiState.recentSearches, onItemClick, onRemove)
                }

                is SearchViewModel.SearchUiState.SuggestedSearches -> {
                    // Suggestions reuse onItemClick, so tapping a suggestion goes through the same
                    // handler as tapping a recent search.
                    SearchSuggestions(
                        searchQuery = searchUiState.searchQuery,
                        suggestedSearches = searchUiState.suggestedSearches,
                        onClick = onItemClick,
                        modifier = Modifier.padding(end = 16.dp)
                    )
                }
            }
        }
}

/**
 * Uses the same string and header style as the empty-state header, with the padding supplied by
 * the caller.
 */
@Composable
private fun TextHeader(modifier: Modifier) {
    StyledText(
        text = stringResource(R.string.recent_searches_header),
        style = LocalAppTypography.current.header,
        modifier = modifier
    )
}

/*
 * Draws the suggestion at itemIndex as a clickable row with animated placement, followed by a
 * full-width divider.
 */
package app.search.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.ClickableSurface
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors

/**
 * List item for a suggestion: a clickable row with the text and its action, then a divider.
 */
@Composable
internal fun LazyItemScope.SearchSuggestionList(
    items: List<String>,
    itemIndex: Int,
    onSuggestionClick: (String) -> Unit,
    onQueryChange: (String) -> Unit,
) {
    val suggestion = items[itemIndex]
    // animateItem animates this entry when the list adds, removes or moves it.
    Column(modifier = Modifier.animateItem()) {
        // Tapping the surface sends the suggestion to onSuggestionClick, while the trailing button
        // inside SearchFieldContent sends it to onQueryChange.
        ClickableSurface(
            onClick = { onSuggestionClick(suggestion) },
        ) {
            SearchFieldContent(suggestion, onQueryChange)
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(1f),
            color = LocalThemeColors.current.divider,
        )
    }
}

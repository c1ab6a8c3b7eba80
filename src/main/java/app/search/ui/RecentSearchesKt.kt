package app.search.ui

import androidx.compose.runtime.Composable
import designsystem.AppSurface

/**
 * Recent searches list shown inside the app surface.
 */
@Composable
fun showRecentSearches(
    recentSearches: List<String>,
    onItemClick: (String) -> Unit,
    onItemRemove: (String) -> Unit,
) {
    // The callbacks are passed to the list unchanged.
    AppSurface {
        RecentSearchesList(recentSearches, onItemClick, onItemRemove)
    }
}

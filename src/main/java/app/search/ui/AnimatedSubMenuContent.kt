/*
 * Renders a scrollable, full-width list of navigation entries on the palette's menu background,
 * meant to be the content of an animated visibility block. The constructor captures the modifier,
 * scroll state, content padding, entries and click callback, and invoke draws one unselected row
 * per entry, with each row forwarding its click straight to onItemClick.
 */
package app.search.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme.ThemeUtils.LocalPalette
import navigation2.NavigationUiModel

class AnimatedSubMenuContent(
    private val modifier: Modifier,
    private val state: LazyListState,
    private val config: PaddingValues,
    private val items: List<NavigationUiModel>,
    private val onItemClick: (NavigationUiModel) -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val columnModifier = modifier.fillMaxWidth(1f)
        val menuBg = LocalPalette.current.menuBackground
        // The background is chained after fillMaxWidth, so it fills the whole column width rather
        // than only the space the rows take up.
        val backgroundModifier = columnModifier.background(
            color = menuBg,
            shape = RectangleShape
        )
        // Only the column gets the width and background chain; each row below receives the
        // caller's plain modifier.
        LazyColumn(
            modifier = backgroundModifier,
            state = state,
            contentPadding = config
        ) {
            // Every entry here is rendered as a top-level item, so selected is false.
            items(items) { item ->
                renderNavigationItem(
                    modifier = modifier,
                    item = item,
                    selected = false,
                    onClick = onItemClick,
                )
            }
        }
    }
}

package app.navigation3

import androidx.compose.runtime.Composable
import navigation3.HeroNavItem

/** The rail that slides in and out: the tabs as navigation rail items. */
@Composable
fun AnimatedVisibilityContent(
    items: Collection<HeroNavItem>,
    selection: HeroNavItem,
    selectedIndex: Int,
    enabled: Boolean,
    onItemClick: (HeroNavItem) -> Unit,
) {
    scaffoldContent(items, selection, selectedIndex, enabled, onItemClick)
}

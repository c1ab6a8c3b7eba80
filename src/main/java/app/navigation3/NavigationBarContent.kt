package app.navigation3

import androidx.compose.runtime.Composable
import navigation3.HeroNavItem

class NavigationBarContent(
    val navigationType: String,
    val isVisible: Boolean,
    val items: Collection<HeroNavItem>,
    val selection: HeroNavItem,
    val selectedIndex: Int,
    val enabled: Boolean,
    val onItemClick: (HeroNavItem) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Tabs are drawn only when the type is not "NavigationRail" and isVisible is true.
        if (navigationType != "NavigationRail" && isVisible) {
            tabsSurface(items, selection, selectedIndex, enabled, onItemClick)
        }
    }
}

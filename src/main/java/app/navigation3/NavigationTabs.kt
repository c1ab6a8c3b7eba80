package app.navigation3

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import navigation3.BadgeStyle
import navigation3.HeroNavItem

/** The bag's item count that the bag tab's numbered badge shows (AppFeatureScreen provides AlreZaViewModel.bagItemCount). */
val LocalBagCount = compositionLocalOf { 0 }

/** The count a tab's badge shows: the bag's for the numbered badge, none for the others. */
@Composable
private fun badgeCount(item: HeroNavItem) = if (item.style == BadgeStyle.NUMBERED_BADGE) LocalBagCount.current else 0

/**
 * The tab bar that featureNavigationRail puts under its content: shown unless the layout uses the
 * navigation rail, and only while visible.
 */
@Composable
fun NavigationHostTabs(
    navigationType: String,
    isVisible: Boolean,
    items: Collection<HeroNavItem>,
    selection: HeroNavItem,
    selectedIndex: Int,
    enabled: Boolean,
    onItemClick: (HeroNavItem) -> Unit,
) = NavigationBarContent(navigationType, isVisible, items, selection, selectedIndex, enabled, onItemClick)()

/** The bottom bar's items, one a tab; the selected tab is [selection]. */
@Composable
fun ScreenItemContentHost(
    selectedIndex: Int,
    items: Collection<HeroNavItem>,
    selection: HeroNavItem,
    onItemClick: (HeroNavItem) -> Unit,
    enabled: Boolean,
) {
    NavigationBar {
        items.forEach { item ->
            NavigationBarItem(
                selected = item == selection,
                onClick = { onItemClick(item) },
                icon = { BadgedItem(colorRes = item.icon, contentDescription = item.contentDescription, badge = item.style, count = badgeCount(item), showCount = false) },
                modifier = Modifier.testTag("tab_${item.title}"),
                enabled = enabled,
                label = { Text(stringResource(item.titleRes)) },
            )
        }
    }
}

/** The navigation rail's items, one a tab. */
@Composable
fun ColumnScope.ProductContent(
    selectedIndex: Int,
    items: Collection<HeroNavItem>,
    selection: HeroNavItem,
    onItemClick: (HeroNavItem) -> Unit,
    enabled: Boolean,
) {
    items.forEach { item ->
        NavigationRailItem(
            selected = item == selection,
            onClick = { onItemClick(item) },
            icon = { BadgedItem(colorRes = item.icon, contentDescription = item.contentDescription, badge = item.style, count = badgeCount(item), showCount = false) },
            modifier = Modifier.testTag("tab_${item.title}"),
            enabled = enabled,
            label = { Text(stringResource(item.titleRes)) },
        )
    }
}

/** A tab icon's badge: the count when there is one, a plain dot otherwise. */
@Composable
fun DebugConsoleScreens(count: Int, showCount: Boolean) {
    Badge {
        if (count > 0 || showCount) badgeContent(count)
    }
}

/** A tab's icon. */
@Composable
fun Decoder(@DrawableRes colorRes: Int, contentDescription: String) {
    Icon(painter = painterResource(colorRes), contentDescription = contentDescription)
}

/** The content beside the tabs, given the Scaffold's [padding]: the room the tab bar takes. */
@Composable
fun PdpTopBar(content: @Composable (PaddingValues) -> Unit, currentDestination: HeroNavItem, padding: PaddingValues) {
    content(padding)
}

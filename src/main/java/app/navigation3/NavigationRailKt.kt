/*
 * Lays out the app's tab navigation as a Row that holds an optional side rail next to a Scaffold.
 * The Scaffold's bottom bar is given the same items, selection, selected index and click handler
 * as the rail. rememberNavigationType decides whether the rail is placed, and the rail slides in
 * and out with its visibility flag. The badge helpers decide, per item, whether its drawable is
 * drawn plain or inside a BadgedBox, based on the item's BadgeStyle, count and showCount.
 */
package app.navigation3

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.design.rememberNavigationType
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import navigation3.BadgeStyle
import navigation3.HeroNavItem

/**
 * Both slides take 300 ms. The entering slide is linear, and the leaving slide uses
 * FastOutLinearInEasing, which speeds up toward the end.
 */
@Composable
fun renderNavigationRail(
    expanded: Boolean,
    items: Collection<HeroNavItem>,
    selection: HeroNavItem,
    selectedIndex: Int,
    enabled: Boolean,
    onItemClick: (HeroNavItem) -> Unit
) {
    AnimatedVisibility(
        visible = expanded,
        enter = slideInHorizontally(
            animationSpec = tween(
                durationMillis = 300,
                easing = LinearEasing,
            )
        ),
        exit = slideOutHorizontally(
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutLinearInEasing,
            )
        ),
        content = {
            AnimatedVisibilityContent(items, selection, selectedIndex, enabled, onItemClick)
        },
    )
}

/**
 * AnimatedContent animates from the old number to the new one whenever count changes, for example
 * from 2 to 3; the label names the animation for tooling.
 */
@Composable
fun badgeContent(count: Int) {
    AnimatedContent(
        targetState = count,
        label = "BadgeContent",
    ) { targetCount ->
        Text(text = targetCount.toString())
    }
}

/**
 * Draws the item icon inside a BadgedBox; showCount defaults to false and is passed with count to
 * the badge slot.
 */
@Composable
fun notificationBadge(
    @DrawableRes colorRes: Int,
    contentDescription: String,
    count: Int,
    modifier: Modifier = Modifier,
    showCount: Boolean = false
) {
    BadgedBox(
        badge = { DebugConsoleScreens(count, showCount) },
        modifier = modifier,
    ) {
        Decoder(colorRes, contentDescription)
    }
}

@Composable
fun scaffoldContent(
    items: Collection<HeroNavItem>,
    selection: HeroNavItem,
    selectedIndex: Int,
    enabled: Boolean,
    onItemClick: (HeroNavItem) -> Unit
) {
    // The container and content colours come from the current theme palette, read through the
    // composition local at this point.
    NavigationRail(
        containerColor = LocalThemeColors.current.marchColor,
        contentColor = LocalThemeColors.current.nonMobileUseCaseColor,
        content = { ProductContent(selectedIndex, items, selection, onItemClick, enabled) }
    )
}

@Composable
fun tabsSurface(
    items: Collection<HeroNavItem>,
    selection: HeroNavItem,
    selectedIndex: Int,
    enabled: Boolean,
    onItemClick: (HeroNavItem) -> Unit
) {

    // Gives the tab content a 2 dp shadow.
    Surface(
        shadowElevation = 2.dp,
        content = {
            ScreenItemContentHost(selectedIndex, items, selection, onItemClick, enabled)
        }
    )
}

/**
 * Picks between a plain icon and a badged one. For NUMBERED_BADGE the count decides: a count of 0
 * or less gives the plain icon, while 3 gives the badge with showCount left false. For
 * NOTIFICATION_BADGE only showCount decides, so a count of 0 with showCount true still draws the
 * badge.
 */
@Composable
fun BadgedItem(
    modifier: Modifier = Modifier,
    @DrawableRes colorRes: Int,
    contentDescription: String,
    badge: BadgeStyle,
    count: Int,
    showCount: Boolean
) {
    when (badge) {
        BadgeStyle.STANDARD -> standardBadge(colorRes, contentDescription, modifier)
        BadgeStyle.NUMBERED_BADGE -> {
            if (count > 0) {
                notificationBadge(colorRes, contentDescription, count, modifier)
            } else {
                standardBadge(colorRes, contentDescription, modifier)
            }
        }
        BadgeStyle.NOTIFICATION_BADGE -> {
            if (showCount) {
                notificationBadge(colorRes, contentDescription, count, modifier, showCount = true)
            } else {
                standardBadge(colorRes, contentDescription, modifier)
            }
        }
    }
}

/**
 * Plain icon with no badge; painterResource loads the drawable id as a painter.
 */
@Composable
fun standardBadge(
    @DrawableRes colorRes: Int,
    contentDescription: String,
    modifier: Modifier,
) {
    Icon(
        painter = painterResource(colorRes),
        contentDescription = contentDescription,
        modifier = modifier
    )
}

/**
 * The Scaffold's padding (the tab bar's height) goes on to the content, so that the screens keep
 * their ends clear of the bar.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun featureNavigationRail(
    featureTabs: Collection<HeroNavItem>,
    currentDestination: HeroNavItem,
    selectedIndex: Int,
    expanded: Boolean,
    enabled: Boolean = true,
    onItemClick: (HeroNavItem) -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // The rail sits left of the Scaffold in the Row, and only when the type is exactly
    // "NavigationRail". The bottom bar gets the same type and, like the rail, is shown by enabled
    // (the screen's showBottomNav) with its items enabled by expanded.
    val navigationType = rememberNavigationType()

    Row {
        if (navigationType == "NavigationRail") {
            renderNavigationRail(enabled, featureTabs, currentDestination, selectedIndex, expanded, onItemClick)
        }

        // Zero insets stop the Scaffold from adding system bar insets, so the padding passed on
        // holds only the space the bars take.
        Scaffold(
            bottomBar = {
                NavigationHostTabs(navigationType, enabled, featureTabs, currentDestination, selectedIndex, expanded, onItemClick)
            },
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
            content = { PdpTopBar(content, currentDestination, it) },
        )
    }
}

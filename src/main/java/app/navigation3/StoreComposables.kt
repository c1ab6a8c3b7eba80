/*
 * Builds the store's top app bar in Compose. AppBarScaffold stacks AppBarContent above an optional
 * ZenmeBexScreen, and AppBarContent picks a bar layout from the AppBarType ordinal. The full bar
 * gives TopAppBar one lambda with StoreScreen's brand-dependent controls, optionally preceded by
 * BottomActionBar's gradient icon, and another with StoreLogo. Every brand choice is read from
 * AppConfigSource.currentBrand() during composition. Callbacks are passed positionally and renamed
 * at each level, so the same lambda carries different names in AppBarScaffold, AppBarContent and
 * StoreScreen.
 */
package app.navigation3

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import navigation3.AppBarType
import app.appcontrol.AppConfigSource
import app.countrydata.Brand
import app.components.RemoteImage
import navigation2.NavigationUiModel as ZenmeBexEvent
import app.zenmebex.ZenmeBexScreen
import app.pay.PayButton
import app.settings.dropdownmenu.SettingsDropdownMenu
import app.settings.dropdownmenu.SettingsDropdownMenuViewModel
import app.settings.menu.MenuItemClickHandler
import app.settings.menu.SettingsMenuId
import app.text.AppText
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import app.ui.buttons.ClickableCard
import app.ui.buttons.TopAppBar
import app.ui.buttons.TopBar
import org.koin.androidx.compose.koinViewModel
import uk.co.welnevio.android.R

/**
 * One click calls onFirst, onSecond and onThird in that order. Only onThird is required, because
 * the other two default to no-ops.
 */
@Composable
fun BottomActionBar(onFirst: () -> Unit = {}, onSecond: () -> Unit = {}, onThird: () -> Unit) {
    // The other two callbacks run when the button is clicked.
    IconButton(onClick = { onFirst(); onSecond(); onThird() }, modifier = Modifier) {
        AiShopperLabel(Modifier)
    }
}

@Composable
fun AiShopperLabel(modifier: Modifier) {
    // The colours are read here, during composition, because CompositionLocal.current cannot be
    // read inside the draw lambda.
    val gradientStart = LocalAppColors.current.aiGradientStart
    val gradientEnd = LocalAppColors.current.aiGradientEnd
    val gradientModifier = modifier.drawWithContent {
        // drawContent must run before the gradient. SrcAtop keeps the gradient only where the icon
        // has already drawn pixels, so the icon shape is filled with the gradient instead of being
        // covered by a rectangle.
        drawContent()
        drawRect(Brush.linearGradient(listOf(gradientStart, gradientEnd)), blendMode = BlendMode.SrcAtop)
    }
    return Icon(
        painterResource(R.drawable.service_next_ai_chat),
        "Ai Shopper", gradientModifier
    )
}

@Composable
fun AppBarContent(
    appBarType: AppBarType, showAction: Boolean,
    onBackClick: () -> Unit,
    onTabSelected: (SettingsMenuId) -> Unit,
    onSearchClick: () -> Unit,
    onCartClick: () -> Unit,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    title: String,
    getWelraZoLogo: () -> String?,
    colour: Color,
    onFourthAction: () -> Unit,
    onFifthAction: () -> Unit,
    onSixthAction: () -> Unit,
    onSeventhAction: () -> Unit,
) {
    // The branches follow the enum's declaration position, so reordering AppBarType changes which
    // bar appears. Ordinal 0 is the full store bar, 1 is a titled bar and 3 is a status-bar-height
    // strip. Ordinals 2 and 4 draw nothing, and any higher ordinal throws IllegalStateException.
    when (appBarType.ordinal) {
        0 -> {
            return TopAppBar(
                Modifier, onBackClick, {
                    if (showAction) {
                        // BottomActionBar is drawn ahead of StoreScreen's controls, and only when
                        // showAction is true.
                        BottomActionBar(onFifthAction, onSixthAction, onSeventhAction)
                    }
                    // Arguments go in by position. onSearchClick and onCartClick become
                    // StoreScreen's onFirst and onSecond, which reach the settings menu.
                    // onFirstAction becomes the pay button action, and onFourthAction becomes the
                    // AlreZaEntry click.
                    StoreScreen(onTabSelected, onSearchClick, onCartClick, onFirstAction, onFourthAction)
                }, {
                    StoreLogo(LocalContentColor.current, Modifier, getWelraZoLogo)
                },
                colour
            )
        }

        1 -> {
            return TopBar(
                Modifier, title,
                actions = { AlreZaEntry(onFourthAction) },
                onBackClick = onSecondAction
            )
        }

        2 -> {
            return
        }

        3 -> {
            // The strip is only as tall as the status bar inset and is painted in the app bar
            // colour.
            return Spacer(
                Modifier.fillMaxWidth()
                    .windowInsetsTopHeight(WindowInsets.statusBars)
                    .background(LocalAppColors.current.appBarBackground)
            )
        }

        4 -> {}
        else -> {
            throw IllegalStateException()
        }
    }
}

@Composable
fun AlreZaButton(onClick: () -> Unit) {
    // This tag is shared with AlreZaDefault, so tests find whichever variant is shown.
    return ClickableCard(onClick, Modifier.testTag("tp_store_in_store")) {
        Icon(painterResource(R.drawable.logo), contentDescription = null)
    }
}

/**
 * It has the same icon and test tag as AlreZaButton, but its click does nothing.
 */
@Composable
fun AlreZaDefault() {
    return ClickableCard({}, Modifier.testTag("tp_store_in_store")) {
        Icon(painterResource(R.drawable.logo), contentDescription = null)
    }
}

@Composable
fun StoreLogo(tint: Color, modifier: Modifier, getWelraZoLogo: () -> String?) {
    val textStyle = LocalAppTypography.current.appBarTitle
    // next, made and seasons pass a content description from formatAppName, and reiss passes one
    // to ReissLogo, while vip and victoriasSecret show fixed text. next and made share the same
    // drawable and differ only in that description.
    when (AppConfigSource.currentBrand()) {
        Brand.next -> {
            val text = formatAppName(R.string.app_name_next)
            Icon(painterResource(R.drawable.logo), text, modifier, tint)
        }

        Brand.vip -> {
            val logoUrl = getWelraZoLogo()
            // RemoteImage returns Unit, so the text fallback appears only when getWelraZoLogo
            // returns null, not when the image fails to load.
            logoUrl?.let {
                RemoteImage(it, "Acme VIP", "vip_sale_event_logo_load_failed", modifier.height(44.dp))
            } ?: AppText("VIP Sale", textStyle, modifier, tint)
        }

        Brand.reiss -> ReissLogo(formatAppName(R.string.app_name_reiss), tint, modifier)

        Brand.made -> {
            val text = formatAppName(R.string.app_name_made)
            Icon(painterResource(R.drawable.logo), text, modifier, tint)
        }

        Brand.seasons -> {
            val text = formatAppName(R.string.app_name_seasons)
            Icon(painterResource(R.drawable.seasons_default), text, modifier, tint)
        }

        Brand.victoriasSecret -> AppText("Example Brand", textStyle, modifier, tint)
    }
}

@Composable
fun AppBarScaffold(
    appBarType: AppBarType,
    title: String,
    showZenmeBex: Boolean,
    showAction: Boolean,
    onBackClick: () -> Unit,
    onZenmeBexEvent: (ZenmeBexEvent) -> Unit,
    onBackPressed: () -> Unit,
    onShowSheet: (SettingsMenuId) -> Unit,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    launchNextPay: () -> Unit,
    getWelraZoLogo: () -> String?,
    colour: Color,
    closeStore: () -> Unit,
    onPersonalShopperClick: () -> Unit,
    onThirdAction: () -> Unit,
    onFourthAction: () -> Unit,
) {
    // The app bar colour is set on the whole column, so it lies behind both the bar and
    // ZenmeBexScreen.
    Column(
        Modifier.fillMaxWidth().background(LocalAppColors.current.appBarBackground)
    ) {
        // Positional mapping works as follows. onShowSheet becomes onTabSelected, onFirstAction
        // and onSecondAction become search and cart, and launchNextPay drives the pay button.
        // onBackPressed becomes the ordinal 1 back action, and closeStore drives AlreZaEntry.
        // onPersonalShopperClick, onThirdAction and onFourthAction go to BottomActionBar, which
        // calls them in that order.
        AppBarContent(
            appBarType, showAction, onBackClick,
            onShowSheet, onFirstAction, onSecondAction, launchNextPay,
            onBackPressed, title, getWelraZoLogo, colour,
            closeStore, onPersonalShopperClick, onThirdAction, onFourthAction
        )
        if (showZenmeBex) {
            ZenmeBexScreen(onItemClick = onZenmeBexEvent)
        }
    }
}

@Composable
fun ReissLogo(text: String, tint: Color, modifier: Modifier) {
    // The 8dp start padding is on the full-width Box, while the caller's modifier goes to the Icon
    // alone.
    Box(Modifier.fillMaxWidth().padding(start = 8.dp)) {
        Icon(
            painterResource(R.drawable.reiss_default),
            text, modifier, tint
        )
    }
}

@Composable
fun AlreZaEntry(onClick: () -> Unit) {
    return AlreZaButton(onClick = { onClick() })
}

@Composable
fun StoreScreen(
    onSettings: (SettingsMenuId) -> Unit,
    onFirst: () -> Unit, onSecond: () -> Unit,
    onThird: () -> Unit, onFourth: () -> Unit,
) {
    Box {
        Row {
            // For the next brand, the pay button comes first in the row and is followed by the
            // settings control from the else branch. vip gets a card with no click action, and
            // seasons gets AlreZaEntry instead of settings.
            if (AppConfigSource.currentBrand() == Brand.next) {
                PayButton(onThird)
            }
            when (AppConfigSource.currentBrand()) {
                Brand.vip -> AlreZaDefault()
                Brand.seasons -> AlreZaEntry(onFourth)
                else -> AppBarSettingsIcon(onSettings, onFirst, onSecond)
            }
        }
    }
}

@Composable
fun AppBarSettingsIcon(
    onSettings: (SettingsMenuId) -> Unit,
    onClick: () -> Unit,
    onSecond: () -> Unit,
    viewModel: SettingsDropdownMenuViewModel = koinViewModel(),
) {
    // collectAsState recomposes when the view model's list changes. expanded is remembered, so the
    // menu stays open across recompositions but starts closed again after this leaves composition.
    val menuItems = viewModel.menuItems.collectAsState()
    val expanded = remember { mutableStateOf(false) }
    return ClickableCard(
        {
            // A single entry is opened directly, otherwise the menu is shown.
            val items = menuItems.value
            // items.first() is reached only when the size is exactly 1. An empty list also sets
            // expanded, which opens a menu with no entries.
            if (items.size == 1) onSettings(items.first().id) else expanded.value = true
        },
        Modifier.testTag("tp_appbar_settings_icon")
    ) {
        // The menu is composed inside the card content. Item clicks go through
        // MenuItemClickHandler with the view model, both callbacks and the current activity, and
        // dismissing only clears expanded.
        SettingsDropdownMenu(
            expanded = expanded.value,
            items = menuItems.value,
            onItemClick = MenuItemClickHandler(viewModel, onSettings, onClick, onSecond, LocalActivity.current),
            onDismiss = { expanded.value = false },
        )
    }
}

@Composable
fun formatAppName(resId: Int): String {
    // This must be composable because stringResource is. The brand name string from resId is
    // inserted into the app_header_icon_content_description format; for example,
    // R.string.app_name_reiss gives the Reiss logo's description.
    return stringResource(
        R.string.app_header_icon_content_description,
        stringResource(resId)
    )
}

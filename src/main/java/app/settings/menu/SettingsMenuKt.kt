/*
 * Builds two Compose forms of the settings menu from SettingsMenuItemData. The first is a dropdown
 * that reads its items from the view model's flow and routes clicks through MenuItemClickHandler.
 * The second is a full-height sectioned list that groups items under fixed titles and routes
 * clicks through its own callbacks. In both forms the country selector row shows a flag image, and
 * the sectioned list shows a chevron on every other row. MenuContainer supplies the close bar
 * above the list, and MenuTitleText supplies the section headings.
 */
package app.settings.menu

import androidx.activity.compose.LocalActivity
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chip.ImageContent
import app.settings.dropdownmenu.SettingsDropdownMenuViewModel
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import app.util2.ProvideLocale
import app.util2.collectStateFromFlow
import uk.co.welnevio.android.R

/**
 * Holds five ids; as a Set, membership checks ignore order.
 */
val settingsMenuItems =
    setOf(
        SettingsMenuId.COUNTRY_SELECTOR,
        SettingsMenuId.BARCODE_SCANNER,
        SettingsMenuId.SETTINGS,
        SettingsMenuId.TERMS_CONDITIONS,
        SettingsMenuId.COOKIES_PRIVACY_POLICY,
    )

@Suppress("LongMethod", "LongParameterList")
@Composable
fun SettingsSheet(
    onShowSheet: (SettingsMenuId) -> Unit,
    onDismissRequest: () -> Unit,
    onPushNotificationMenuItemClicked: () -> Unit,
    onRateMenuItemClicked: () -> Unit,
    viewModel: SettingsDropdownMenuViewModel,
) {
    // Reading .value below ties the rendered rows to whatever this state currently holds.
    val menuState = viewModel.menuItems.collectStateFromFlow()
    // This may be null when the composition has no host Activity, and it is passed to the handler
    // as is.
    val activity = LocalActivity.current

    ProvideLocale(viewModel.navigationRouter) {
        // expanded is fixed at true, so the menu shows whenever this composable does; closing
        // depends on the caller handling onDismissRequest by removing it.
        DropdownMenu(expanded = true, onDismissRequest = onDismissRequest) {
            ProvideLocale(viewModel.navigationRouter) {
                // A new handler is built each time this block recomposes; it keeps no mutable
                // state, so each instance routes clicks the same way.
                val onItemClick = MenuItemClickHandler(
                    viewModel,
                    onShowSheet,
                    onPushNotificationMenuItemClicked,
                    onRateMenuItemClicked,
                    activity,
                )
                // Rows follow the order the flow delivered; an empty list gives an open menu with
                // no rows.
                menuState.value.forEach { menuItem ->
                    DropdownMenuItem(
                        text = { Text(menuItem.text) },
                        onClick = { onItemClick(menuItem) },
                        trailingIcon = {
                            if (menuItem.id == SettingsMenuId.COUNTRY_SELECTOR) {
                                // Only the country selector gets a trailing flag, and other items
                                // leave the slot empty. The tag suffix is the lower-cased enum
                                // name, so COUNTRY_SELECTOR gives
                                // settingMenu-menu-item-image-country_selector.
                                ImageContent(
                                    imageUrl = menuItem.imageUrl,
                                    imageDescription = menuItem.imageDescription,
                                    contentDescription = "settings_country_flag",
                                    modifier = Modifier
                                        .width(MenuDimens.menuIconSize)
                                        .height(MenuDimens.menuIconSize)
                                        .testTag("settingMenu-menu-item-image-" + menuItem.id.name.lowercase()),
                                    crossfade = false,
                                )
                            }
                        },
                    )
                }
            }
        }
    }
}

/**
 * Section heading resolved from a string resource, padded 16dp on the start, top and end but 12dp
 * below so it sits closer to its first row.
 */
@Composable
internal fun MenuTitleText(
    @StringRes titleResId: Int,
) {
    StyledText(
        text = stringResource(id = titleResId),
        style = LocalAppTypography.current.paragraphStyle,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
        color = LocalAppColors.current.textPrimary,
    )
}

/**
 * Sectioned, 90%-height form of the menu. Every click first reaches onIndexedMenuItemClick with
 * the item's position inside its own section, then exactly one of the specific callbacks.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
fun SettingsMenuContent(
    menuItems: List<SettingsMenuItemData>,
    onMenuItemClick: (SettingsMenuId) -> Unit,
    onDismissRequest: () -> Unit,
    onPushNotificationMenuItemClicked: () -> Unit,
    onRateMenuItemClicked: () -> Unit,
    onIndexedMenuItemClick: (SettingsMenuId, Int) -> Unit,
    onConsentMenuItemClicked: () -> Unit,
) {
    // The result keeps the order of menuItemIds, not of menuItems. Ids with no matching item are
    // dropped, and if menuItems repeats an id only its first match is used.
    fun resolveMenuItems(
        menuItemIds: List<SettingsMenuId>,
        menuItems: List<SettingsMenuItemData>,
    ) = menuItemIds.mapNotNull { menuItemId -> menuItems.firstOrNull { it.id == menuItemId } }

    // Builds three fixed sections and removes any section whose ids all miss, so its title never
    // shows. For example, if menuItems holds only HELP and RATE_APP, only the help-and-support
    // section remains, with those two in that order. Items whose id is in none of these lists are
    // never shown here.
    val menuSections =
        listOf(
            Pair(
                R.string.settings_menu_section_settings,
                resolveMenuItems(
                    listOf(
                        SettingsMenuId.COUNTRY_SELECTOR,
                        SettingsMenuId.SETTINGS,
                        SettingsMenuId.CONSENT,
                    ),
                    menuItems,
                ),
            ),
            Pair(
                R.string.settings_menu_section_features_services,
                resolveMenuItems(
                    listOf(
                        SettingsMenuId.BARCODE_SCANNER,
                        SettingsMenuId.PUSH_NOTIFICATIONS,
                    ),
                    menuItems,
                ),
            ),
            Pair(
                R.string.settings_menu_section_help_support,
                resolveMenuItems(
                    listOf(
                        SettingsMenuId.HELP,
                        SettingsMenuId.TERMS_CONDITIONS,
                        SettingsMenuId.COOKIES_PRIVACY_POLICY,
                        SettingsMenuId.RETURNS_INFORMATION,
                        SettingsMenuId.RATE_APP,
                    ),
                    menuItems,
                ),
            ),
        ).filter { it.second.isNotEmpty() }

    Column(Modifier.fillMaxHeight(0.9f)) {
        MenuContainer(onDismissRequest)

        // Separates the close bar from the scrolling sections.
        HorizontalDivider(
            thickness = MenuDimens.menuDividerWeight,
            color = LocalAppColors.current.divider,
        )

        LazyColumn {
            // Each section adds one heading item followed by its rows. The index from itemsIndexed
            // restarts at 0 in every section, so TERMS_CONDITIONS reports 1 when HELP is present
            // and 0 when it is missing.
            menuSections.forEach { (titleResId, sectionItems) ->
                item {
                    MenuTitleText(titleResId)
                }

                itemsIndexed(items = sectionItems) { index, menuItem ->
                    MenuItemRow(menuItem) { clickedItem ->
                        onIndexedMenuItemClick(clickedItem.id, index)
                        // PUSH_NOTIFICATIONS, RATE_APP and CONSENT go to dedicated callbacks;
                        // every other id, including the country selector, goes to onMenuItemClick.
                        when (clickedItem.id) {
                            SettingsMenuId.PUSH_NOTIFICATIONS -> onPushNotificationMenuItemClicked()
                            SettingsMenuId.RATE_APP -> onRateMenuItemClicked()
                            SettingsMenuId.CONSENT -> onConsentMenuItemClicked()
                            else -> onMenuItemClick(clickedItem.id)
                        }
                    }
                }
            }
        }
    }
}

/**
 * One full-width tappable row. clickable is applied before padding, so the 16dp padding is part of
 * the touch area.
 */
@Composable
fun MenuItemRow(
    menuItem: SettingsMenuItemData,
    onMenuItemClick: (SettingsMenuItemData) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onMenuItemClick(menuItem) }
            .padding(16.dp)
            .testTag("settingMenu-menu-item-" + menuItem.id.name.lowercase()),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // var because a localized title may be put in front of the text below.
        var text = menuItem.text
        val titleResId = menuItem.titleResId

        // The localized title is put in front of the item's own text
        if (titleResId != null) {
            val resources = LocalResources.current
            resources.configuration.setLocale(LocalConfiguration.current.locales.get(0))
            // No separator is added: a title "Ship to " and text "UK" show as "Ship to UK". A null
            // titleResId leaves the text unchanged.
            text = resources.getString(titleResId) + text
        }

        // weight(1f) gives the text all the remaining width, which keeps the trailing image at the
        // row's end.
        StyledText(
            text = text,
            style = LocalAppTypography.current.bodyStyle,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
        )

        // The country selector shows the same 20dp flag as the dropdown, and every other row shows
        // a 24dp chevron.
        if (menuItem.id == SettingsMenuId.COUNTRY_SELECTOR) {
            ImageContent(
                imageUrl = menuItem.imageUrl,
                imageDescription = menuItem.imageDescription,
                contentDescription = "settings_country_flag",
                modifier = Modifier
                    .width(MenuDimens.menuIconSize)
                    .height(MenuDimens.menuIconSize)
                    .testTag("settingMenu-menu-item-image-" + menuItem.id.name.lowercase()),
                crossfade = false,
            )
        } else {
            Image(
                painter = painterResource(R.drawable.chevron_right_m_default),
                contentDescription = stringResource(R.string.choose_size_dropdown),
                modifier = Modifier.size(24.dp),
            )
        }
    }
}

/**
 * A top bar with no title whose only action closes the menu through onDismissRequest; zero window
 * insets keep it from adding system-bar padding inside the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MenuContainer(
    onDismissRequest: () -> Unit,
) {
    TopAppBar(
        title = {},
        actions = {
            IconButton(onClick = onDismissRequest) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        },
        windowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp),
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = LocalAppColors.current.background,
            titleContentColor = LocalAppColors.current.textTitle,
        ),
    )
}

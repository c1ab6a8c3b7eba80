package app.settings.dropdownmenu

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.settings.menu.SettingsMenuId
import app.settings.menu.SettingsMenuItemData
import uk.co.welnevio.android.R

/**
 * The app bar's settings menu, anchored to its settings icon: one row per item (its title, then its text). A row with a screen of
 * its own opens it through [onItemClick]; push notifications run [onClick], rating the app runs
 * [onSecond], and any other row runs the item's own onClick. Every click closes the menu.
 */
@Composable
fun SettingsDropdownMenu(
    expanded: Boolean,
    items: List<SettingsMenuItemData>,
    onItemClick: (SettingsMenuId) -> Unit,
    onClick: () -> Unit,
    onSecond: () -> Unit,
    onDismiss: () -> Unit,
) {
    Icon(painterResource(R.drawable.settings_m_default), stringResource(R.string.settings_menu_settings))
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss, modifier = Modifier.testTag("settingMenu-menu-list")) {
        items.forEach { item ->
            DropdownMenuItem(
                text = { Text(item.titleResId?.let { stringResource(it) }.orEmpty() + item.text) },
                onClick = {
                    onDismiss()
                    when (item.id) {
                        SettingsMenuId.COUNTRY_SELECTOR, SettingsMenuId.BARCODE_SCANNER, SettingsMenuId.SETTINGS,
                        SettingsMenuId.TERMS_CONDITIONS, SettingsMenuId.COOKIES_PRIVACY_POLICY -> onItemClick(item.id)
                        SettingsMenuId.PUSH_NOTIFICATIONS -> onClick()
                        SettingsMenuId.RATE_APP -> onSecond()
                        else -> item.onClick()
                    }
                },
                modifier = Modifier.testTag("settingMenu-menu-item-" + item.id.name.lowercase()),
            )
        }
    }
}

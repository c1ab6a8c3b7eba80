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
import app.settings.menu.SettingsMenuItemData
import uk.co.welnevio.android.R

/**
 * The app bar's settings menu, anchored to its settings icon: one row per item (its title, then its
 * text). A click closes the menu and goes to [onItemClick] (the settings menu's MenuItemClickHandler,
 * which opens a row's screen, asks for notifications, rates the app or shows the consent popup again).
 */
@Composable
fun SettingsDropdownMenu(
    expanded: Boolean,
    items: List<SettingsMenuItemData>,
    onItemClick: (SettingsMenuItemData) -> Unit,
    onDismiss: () -> Unit,
) {
    Icon(painterResource(R.drawable.settings_m_default), stringResource(R.string.settings_menu_settings))
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss, modifier = Modifier.testTag("settingMenu-menu-list")) {
        items.forEach { item ->
            DropdownMenuItem(
                text = { Text(item.titleResId?.let { stringResource(it) }.orEmpty() + item.text) },
                onClick = {
                    onDismiss()
                    onItemClick(item)
                },
                modifier = Modifier.testTag("settingMenu-menu-item-" + item.id.name.lowercase()),
            )
        }
    }
}

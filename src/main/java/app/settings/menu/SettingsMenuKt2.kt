/*
 * Renders the settings menu as a white dropdown whose rows come from the view model's menuItems
 * flow, collected as Compose state. The sheet hands the current activity, the items and every
 * callback on to SettingsDropdownContent. Each row is drawn by SettingsMenuItem, which tags itself
 * from its id and routes clicks through SettingsMenuItemClick.
 */
package app.settings.menu

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.settings.dropdownmenu.SettingsDropdownMenuViewModel
import app.ui.buttons.ClickableButton
import app.util2.collectStateFromFlow
import androidx.compose.ui.graphics.Color
import h2.g
import java.util.Locale
import org.koin.compose.viewmodel.koinViewModel
import z4.a

@Composable
fun SettingsMenuSheet(
    isVisible: Boolean,
    onDismissRequest: () -> Unit,
    viewModel: SettingsDropdownMenuViewModel = koinViewModel(),
    onShowSheet: (SettingsMenuId) -> Unit,
    onPushNotificationMenuItemClicked: () -> Unit,
    onRateMenuItemClicked: () -> Unit
) {
    val menuItems by collectStateFromFlow(viewModel.menuItems)
    // The cast throws if LocalActivity supplies no activity, so this sheet must be hosted inside
    // an Activity.
    val activity = LocalActivity.current as Activity
    DropdownMenu(
        expanded = isVisible,
        onDismissRequest = onDismissRequest,
        modifier = "settingMenu-menu-list".a(
            Modifier
        ),
        containerColor = Color.White,
        content = {
            SettingsDropdownContent(
                activity = activity,
                menuItems = menuItems,
                viewModel = viewModel,
                onDismissRequest = onDismissRequest,
                onPushNotificationMenuItemClicked = onPushNotificationMenuItemClicked,
                onRateMenuItemClicked = onRateMenuItemClicked,
                onShowSheet = onShowSheet
            )
        }
    )
}

@Composable
fun SettingsMenuItem(
    item: SettingsMenuItemData,
    onDismissRequest: () -> Unit,
    onItemSelected: (SettingsMenuItemData) -> Unit
) {
    // Builds the tag from the lowercased enum name, so ORDER_TRACKING gives
    // settingMenu-menu-item-order_tracking. Locale.ROOT keeps the tag the same on any device
    // locale, and the lambda's item shadows the parameter.
    val finalModifier = item.id.name.lowercase(Locale.ROOT)
        .let { item ->
            "settingMenu-menu-item-$item".a(
                Modifier
            )
                .background(
                    Color.White,
                    RectangleShape
                )
        }
        .g(MenuDimens.menuRowHeight)
    ClickableButton(
        content = {
            MenuItemIcon(item)
        },
        onClick = remember(item, onItemSelected, onDismissRequest) {
            SettingsMenuItemClick(
                onItemSelected,
                item,
                onDismissRequest
            )
        },
        modifier = finalModifier,
        content2 = {
            MenuItemLabel(item = item)
        }
    )
}

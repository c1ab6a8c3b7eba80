/*
 * Fills a lazy list with the settings sections. For each pair it emits a title row from the pair's
 * resource id, then one row per item, each followed by its own divider. The class is itself a
 * LazyListScope function, so it can be passed directly wherever list content is expected.
 */
package app.settings.menu

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.remember
import app.theme.ThemeUtils.LocalPalette

internal class SettingsMenuLazyContent(
    private val sections: ArrayList<Pair<Int, List<SettingsMenuItemData>>>,
    private val onItemSelected: (id: SettingsMenuId, position: Int?) -> Unit,
    private val onShowSheet: (SettingsMenuId) -> Unit,
    private val onDismissRequest: () -> Unit,
    private val onPushNotificationMenuItemClicked: () -> Unit,
    private val onRateMenuItemClicked: () -> Unit,
    private val onActionClicked: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        sections.forEach { (titleResId, items) ->
            scope.item {
                MenuTitleText(titleResId = titleResId)
            }

            items.forEach { item ->
                scope.item {
                    // Remembered per item slot and rebuilt only when a callback instance changes;
                    // the same handler type serves every row.
                    val itemClickHandler = remember(onItemSelected, onShowSheet, onDismissRequest, onPushNotificationMenuItemClicked, onRateMenuItemClicked, onActionClicked) {
                        SettingsItemClickHandler(onItemSelected, onShowSheet, onDismissRequest, onPushNotificationMenuItemClicked, onRateMenuItemClicked, onActionClicked)
                    }

                    MenuItemRow(item, itemClickHandler)

                    HorizontalDivider(thickness = MenuDimens.dividerThickness, color = LocalPalette.current.dividerColor())
                }
            }
        }
    }
}
